/*
 * Client-side Binder proxy that writes each IRemoteInterface call into a Parcel and sends it to
 * the remote binder under its transaction code. registerCallback (code 2) and queryInt (code 1)
 * wait for a reply and rethrow any remote exception read from it. reportStrings (code 3) is
 * one-way and reads nothing back. Every obtained Parcel is recycled in a finally block.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteInterfaceProxy implements IRemoteInterface {
  public IBinder remote;

  @Override
  public final void registerCallback(IRemoteCallback callback, int value) throws RemoteException {
    Parcel parcel1 = Parcel.obtain();
    Parcel parcel2 = Parcel.obtain();
    try {
      // The interface token goes first so the receiving side can check the descriptor before
      // reading arguments.
      parcel1.writeInterfaceToken(IRemoteInterface.DESCRIPTOR);
      parcel1.writeStrongInterface(callback);
      parcel1.writeInt(value);
      this.remote.transact(2, parcel1, parcel2, 0);
      parcel2.readException();
      return;
    } finally {
      parcel2.recycle();
      parcel1.recycle();
    }
  }

  @Override
  public final void reportStrings(int value, String[] strings) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeInterfaceToken(IRemoteInterface.DESCRIPTOR);
      parcel.writeInt(value);
      parcel.writeStringArray(strings);
      // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and no reply parcel is passed.
      this.remote.transact(3, parcel, null, 1);
      return;
    } finally {
      parcel.recycle();
    } 
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  @Override
  public final int queryInt(IRemoteCallback callback, String value) throws RemoteException {
    Parcel parcel1 = Parcel.obtain();
    Parcel parcel2 = Parcel.obtain();
    try {
      parcel1.writeInterfaceToken(IRemoteInterface.DESCRIPTOR);
      parcel1.writeStrongInterface(callback);
      parcel1.writeString(value);
      this.remote.transact(1, parcel1, parcel2, 0);
      parcel2.readException();
      int i = parcel2.readInt();
      return i;
    } finally {
      parcel2.recycle();
      parcel1.recycle();
    } 
  }
}
