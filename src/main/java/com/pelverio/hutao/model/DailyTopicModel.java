/*
 * Holds a topic's text and icon URL string as private fields of a BaseModel subclass, with plain
 * accessors.
 */
package com.pelverio.hutao.model;

public class DailyTopicModel extends BaseModel{
	private String topicContent;
	private String topicIconUrl;

	public String getTopicContent() {
		return topicContent;
	}

	public String getTopicIconUrl() {
		return topicIconUrl;
	}

	public void setTopicContent(String topicContent) {
		this.topicContent = topicContent;
	}

	public void setTopicIconUrl(String topicIconUrl) {
		this.topicIconUrl = topicIconUrl;
	}
}
