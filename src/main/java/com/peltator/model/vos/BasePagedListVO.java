/*
 * Base for list wrappers that convert each item once with convert2MMObj and cache the result in
 * one reused list.
 */
package com.peltator.model.vos;

import com.peltator.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagedListVO<T> {

    private List<T> convertedList = new ArrayList<>();


    protected List<T> getConvertedList(List<T> data) {

        if (data == null || data.size() == 0) {

            return new ArrayList<>();
        }
        // Passing back the list this method returned matches here, so items are not converted
        // twice; null or empty input gets a fresh list and leaves the cache alone.
        if (data.equals(convertedList)) {
            BaseActivity.log("The List is Processed. Skipped !");
            return data;
        }
        if (!convertedList.isEmpty()) {
            convertedList.clear();

        }
        BaseActivity.log("The List being Processed. Please Wait !");
        for (T item : data) {

            convertedList.add(convert2MMObj(item));
        }
        BaseActivity.log("Converted List" + convertedList.toString());
        return convertedList;

    }

    protected abstract T convert2MMObj(T object);
}
