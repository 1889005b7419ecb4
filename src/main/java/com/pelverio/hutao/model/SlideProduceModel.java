package com.pelverio.hutao.model;

import java.io.Serializable;

public class SlideProduceModel implements Serializable {
    String name;
    String content;
    String link;
    String action_id;
    String action_param;
    String video_url;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getAction_id() {
        return action_id;
    }

    public String getAction_param() {
        return action_param;
    }

    public String getVideo_url() {
        return video_url;
    }
}
