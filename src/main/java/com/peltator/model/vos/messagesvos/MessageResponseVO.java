/*
 * Gson model for a paged message response: the message list plus meta, links and self-meta blocks,
 * each read from its JSON key. Reading the list passes the stored items through the inherited
 * getConvertedList, with convert2MMObj as this class's per-item hook. That hook changes an item's
 * title and body in place for non-Unicode locales.
 */
package com.peltator.model.vos.messagesvos;

import com.peltator.model.vos.BasePagedListVO;
import com.peltator.model.vos.BaseResponse;
import com.google.gson.annotations.SerializedName;

import locale.checker.core.LocaleChecker;
import textconvert.core.util.ScriptConverter;

import java.util.List;

public class MessageResponseVO extends BasePagedListVO<MessageVO> implements BaseResponse {

    @SerializedName("data")
    private List<MessageVO> data;

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("links")
    private Links links;

    @SerializedName("self-meta")
    private SelfMeta selfMeta;

    public List<MessageVO> getData() {
        // Returns the list after the inherited conversion rather than the raw field, so items read
        // back can hold different text from the objects that were passed to setData.
        return getConvertedList(data);
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

    public SelfMeta getSelfMeta() {
        return selfMeta;
    }

    public void setData(List<MessageVO> data) {
        this.data = data;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setSelfMeta(SelfMeta selfMeta) {
        this.selfMeta = selfMeta;
    }

    @Override
    public String toString() {
        // The output starts with the label LatestExchangeDataResponse, so search logs for that
        // text rather than the class name.
        return
                "LatestExchangeDataResponse{" +
                        "data = '" + data + '\'' +
                        ",meta = '" + meta + '\'' +
                        ",self-meta = '" + selfMeta + '\'' +
                        ",links = '" + links + '\'' +
                        "}";
    }

    @Override
    protected MessageVO convert2MMObj(MessageVO messageVO) {
        // When the locale check reports Unicode, the title is kept as is; otherwise it is replaced
        // by the ScriptConverter result. The item itself is mutated and returned, so converting
        // the same object twice converts its text twice.
        messageVO.setTitle(LocaleChecker.INSTANCE.isUnicode() ? messageVO.getTitle() : ScriptConverter.convert(messageVO.getTitle()));
        messageVO.setMessage(LocaleChecker.INSTANCE.isUnicode() ? messageVO.getMessage() : ScriptConverter.convert(messageVO.getMessage()));
        return messageVO;
    }
}
