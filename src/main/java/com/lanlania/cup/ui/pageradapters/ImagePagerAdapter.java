/*
 * Pages through images whose list comes from a JSON string, each shown in a zoomable PhotoView
 * loaded by Glide. The list is parsed once in the constructor, and getCount reports its size.
 * instantiateItem inflates a page and starts the image load, and destroyItem cancels the load and
 * removes the page.
 */
package com.lanlania.cup.ui.pageradapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.AttributeValueModel;
import com.lanlania.cup.helpers.JsonMapper;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {


    private final Context context;
    private final List<AttributeValueModel> images;


    public ImagePagerAdapter(final Context context, String imagesJson) {
        this.context = context;
        // Parsed as an array of AttributeValueModel; getCount treats a null result as zero pages.
        images = new JsonMapper()
                .fromJsonString(imagesJson, AttributeValueModel[].class);
    }


    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so an identity
        // comparison matches them.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
        // keeping the existing ones.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(
                R.layout.item_image_view, container, false);

        PhotoView iv = (PhotoView) itemView.findViewById(R.id.image);
        // Loads the URL at this position asynchronously, with full disk caching, high priority and
        // no animation.
        Glide.with(context).load(images.get(position).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).dontAnimate().into(iv);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View iv = ((View) object).findViewById(R.id.image);
        // Clearing the Glide request first keeps a late result from being delivered into a page
        // that has been removed.
        Glide.clear(iv);
        container.removeView((View) object);
    }

}
