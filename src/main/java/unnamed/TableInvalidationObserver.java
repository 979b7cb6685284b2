/*
 * Relays invalidated table names: each onInvalidated call passes them as a String array, with the
 * tracker's clientId, to its service's broadcastInvalidation.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Set;

public final class TableInvalidationObserver extends InvalidationObserver
{
	public final MultiInstanceInvalidationClient tracker;
	
	public TableInvalidationObserver(MultiInstanceInvalidationClient tracker, String[] tableNames)
	{
		super(tableNames);
		this.tracker = tracker;
	}
	
	
	@Override
	public final void onInvalidated(Set set)
	{
		MultiInstanceInvalidationClient instance = tracker;
		// Once the tracker is closed nothing is sent; a null service skips the send too.
		if(instance.closed.get()) return;
		
		try
		{
			IRemoteInterface remoteInterface = instance.service;
			if(remoteInterface != null) remoteInterface.broadcastInvalidation(instance.clientId, (String[])set.toArray(new String[0]));
		}
		catch(RemoteException remoteException)
		{
			Log.w("ROOM", "Cannot broadcast invalidation", remoteException);
		}
	}
}
