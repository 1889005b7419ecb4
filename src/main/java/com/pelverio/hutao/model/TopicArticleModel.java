package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class TopicArticleModel extends BaseModel {
    public static class LajzyEntity implements Serializable {
        public static class PicEntity implements Serializable {
            String content;

            public String getContent() {
                return content;
            }
        }

        public static class ArticleEntity implements Serializable {
            String title;
            String content;
            String name;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getName() {
                return name;
            }
        }

        PicEntity pic;
        List<ArticleEntity> article;

        public PicEntity getPic() {
            return pic;
        }

        public List<ArticleEntity> getArticle() {
            return article;
        }
    }

    public static class CcsgdEntity implements Serializable {
        public static class PicEntity implements Serializable {
            String content;

            public String getContent() {
                return content;
            }
        }

        public static class ArticleEntity implements Serializable {
            String title;
            String content;
            String name;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getName() {
                return name;
            }
        }

        PicEntity pic;
        List<ArticleEntity> article;

        public PicEntity getPic() {
            return pic;
        }

        public List<ArticleEntity> getArticle() {
            return article;
        }
    }

    public static class QqrwmEntity implements Serializable {
        public static class PicEntity implements Serializable {
            String content;

            public String getContent() {
                return content;
            }
        }

        public static class ArticleEntity implements Serializable {
            String title;
            String content;
            String name;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getName() {
                return name;
            }
        }

        PicEntity pic;
        List<ArticleEntity> article;

        public PicEntity getPic() {
            return pic;
        }

        public List<ArticleEntity> getArticle() {
            return article;
        }
    }

    LajzyEntity lajzy;
    CcsgdEntity ccsgd;
    QqrwmEntity qqrwm;

    public LajzyEntity getLajzy() {
        return lajzy;
    }

    public CcsgdEntity getCcsgd() {
        return ccsgd;
    }

    public QqrwmEntity getQqrwm() {
        return qqrwm;
    }
}
