package unnamed;

import java.util.HashMap;

/**
 * State of a classroom material download: whether it is loading, whether the request failed and
 * with what message. request asks the server for the material; its ModuleAdapter (variant 1)
 * receives the reply and downloads the file from the reply's url.
 */
public final class DownloadViewModel {
    public final AppMutableLiveData loading = new AppMutableLiveData();
    public final AppMutableLiveData failed = new AppMutableLiveData();
    public String errorMessage;
    /** Whether the last download finished with its file saved. */
    public boolean downloaded;

    public void request(TagItem material) {
        loading.h(Boolean.TRUE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("material_code", material.getCode());
        params.put("material_name", material.getTitle());
        new ApiRequester().postWithDeviceInfo("download_material", params, new ModuleAdapter(this, 1));
    }

    /** The download started from the reply has ended. */
    public void onDownloaded(Object result) {
        downloaded = Boolean.TRUE.equals(result);
        failed.h(Boolean.valueOf(!downloaded));
        loading.h(Boolean.FALSE);
    }
}
