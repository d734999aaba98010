/*
 * Inner payload of a category listing: a list of item snapshots, a links block, and a pagination
 * block read from the pagination key into a Meta. It extends BasePagedListVO and supplies
 * convert2MMObj, which rewrites a snapshot's name for non-Unicode locales.
 */
package com.peltator.model.vos.productsbycategoryVos;

import com.peltator.model.vos.BasePagedListVO;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.model.vos.messagesvos.Links;
import com.peltator.model.vos.messagesvos.Meta;
import com.google.gson.annotations.SerializedName;

import locale.checker.core.LocaleChecker;
import textconvert.core.util.ScriptConverter;

import java.util.List;

public class ProductListByCategoryResponseVO extends BasePagedListVO<ItemsSnapShotVO> {

    @SerializedName("data")
    private List<ItemsSnapShotVO> data;

    @SerializedName("links")
    private Links links;

    @SerializedName("pagination")
    private Meta pagination;

    public List<ItemsSnapShotVO> getData() {
        // Returns the raw deserialized list, or null if the key was missing; names are converted
        // only where convert2MMObj is applied, not by this getter.
        return data;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getPagination() {
        return pagination;
    }

    public void setData(List<ItemsSnapShotVO> data) {
        this.data = data;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setPagination(Meta pagination) {
        this.pagination = pagination;
    }

    @Override
    public String toString() {
        return "ProductListByCategoryResponseVO{" +
                "data=" + data +
                ", links=" + links +
                ", pagination=" + pagination +
                '}';
    }

    @Override
    protected ItemsSnapShotVO convert2MMObj(ItemsSnapShotVO itemsSnapShotVO) {
        // Keeps the name when the locale check reports Unicode, otherwise swaps in the
        // ScriptConverter result. The snapshot is changed in place and returned, so any list
        // holding it sees the new name.
        itemsSnapShotVO.setName(LocaleChecker.INSTANCE.isUnicode() ? itemsSnapShotVO.getName() : ScriptConverter.convert(itemsSnapShotVO.getName()));
        return itemsSnapShotVO;
    }
}
