/*
 * News topic record holding a title, an id, a large image path and content. It is serializable and
 * versioned through BaseBean.
 */
package com.sylevo.caibo.model;

import com.sylevo.caibo.model.BaseBean;

/**
 * desc:新闻专题数据类型
 */
public final class TopicItem extends BaseBean {
    public String title;//新闻标题
    public String topicId;//新闻专题id
    public String image;//大图片路径
    public String content;//内容
}
