/*
 * Wraps the similar-products object inside an item response: Gson fills its list from the "data"
 * key, and ItemsVO holds it as similarData.
 */
package com.peltator.model.vos;

import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimilarProductVO {

    @SerializedName("data")
    private List<ItemsSnapShotVO> similarList;

    public List<ItemsSnapShotVO> getSimilarList() {
        return similarList;
    }

    public void setSimilarList(List<ItemsSnapShotVO> similarList) {
        this.similarList = similarList;
    }
}
