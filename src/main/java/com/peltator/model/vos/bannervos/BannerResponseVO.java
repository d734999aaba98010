/*
 * Holds the banner list for one list row and reports the banner card layout as its view type.
 * Reading the list never gives null.
 */
package com.peltator.model.vos.bannervos;

import com.peltator.R;
import com.peltator.model.vos.ProductVO;

import java.util.ArrayList;
import java.util.List;

public class BannerResponseVO implements ProductVO {
    private List<BannerVO> bannerList;

    public List<BannerVO> getBannerList() {
        // When no list was set, each call returns a new empty list, so items added to it are not
        // kept on this object.
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public void setBannerList(List<BannerVO> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getItemViewType() {
        return R.layout.cardview_banner;
    }
}
