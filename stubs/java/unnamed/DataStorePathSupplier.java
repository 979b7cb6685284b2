// Stand-in for the DataStore file path suppliers: kind 1 gives the directory from the source, kind 0 the file name, Base64url-encoded.
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.io.BaseEncoding;

import java.nio.charset.StandardCharsets;

public final class DataStorePathSupplier implements Supplier {
    public final UserDataForm form;
    public final Object value;
    public final int kind;

    public DataStorePathSupplier(UserDataForm form, Object value, int kind) {
        this.form = form;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return ((DataStoreFileSource) value).a();
        }
        return ((BaseEncoding) form.primary).encode(((String) value).getBytes(StandardCharsets.UTF_8));
    }
}
