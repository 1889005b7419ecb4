/*
 * Holds one comment: its text, the author's name and avatar path, a time string and a list of
 * image strings. getHead_ico builds the avatar value from the app configuration.
 */
package com.pelverio.hutao.model;

import com.pelverio.hutao.configer.config.AppConfig;

import java.io.Serializable;
import java.util.List;

public class ProduceCommentModel implements Serializable{

    String text;
    String head_ico;
    List<String> images;
    String time;
    String username;

    public String getContents() {
        return text;
    }

    public void setContents(String text) {
        this.text = text;
    }

    public String getHead_ico() {
        // Prepends AppConfig's getSubtitleText() to the stored value on every read, so passing
        // getHead_ico() back into setHead_ico would add the prefix twice.
        return AppConfig.getInstance().getSubtitleText() + head_ico;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
