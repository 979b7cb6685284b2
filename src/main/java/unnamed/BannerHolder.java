package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

/**
 * One banner of the start screen. A tap opens the banner's url or page (ViewClickDispatcher type
 * 3).
 */
public final class BannerHolder extends RecyclerView.ViewHolder {
    public final ItemList itemList;
    public final ImageView imgView;

    public BannerHolder(ItemList itemList, View view) {
        super(view);
        this.itemList = itemList;
        this.imgView = (ImageView) view.findViewById(R.id.banner_image);
        view.setOnClickListener(new ViewClickDispatcher(this, 3));
    }
}
