/*
 * Holds one user profile reply: a boolean result plus a DataEntity with profile fields, counters,
 * a follow flag, a list of TagEntity and a GroupEntity. Every class here only stores what its
 * setters receive and returns it unchanged through the matching getter, with no parsing, defaults
 * or checks. Numeric-looking values such as balance, exp and point therefore stay Strings that
 * callers must parse. DataEntity is a static nested class, while TagEntity and GroupEntity are
 * inner classes bound to an enclosing PersonalInfoModel instance.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing is computed here: the reply's state is just the data reference and the result flag, and
 * each setter replaces its value wholesale.
 */
public class PersonalInfoModel implements Serializable{

    /**
     * Stays null until setData is called; getData hands back the same DataEntity reference, so
     * edits made through it change this model's data.
     */
    private PersonalInfoModel.DataEntity data;
    /**
     * A primitive, so it reads false until setResult stores true; there is no separate unset
     * state.
     */
    private boolean result;

    public void setData(PersonalInfoModel.DataEntity data) {
        this.data = data;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public PersonalInfoModel.DataEntity getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * Declared static, so a DataEntity can be built with new PersonalInfoModel.DataEntity()
     * without any PersonalInfoModel instance, unlike TagEntity and GroupEntity.
     */
    public static class DataEntity {

        /**
         * Each text field starts as null and remains null until its setter is called; the getters
         * return null, not an empty string, in that case.
         */
        private String birthday;
        private String sex;
        private String id;
        /**
         * Balance is kept as text exactly as set, e.g. "12.50"; arithmetic on it needs parsing
         * first, and a non-numeric value would only fail at that parse, not when it is stored.
         */
        private String balance;
        private String username;
        private String time;
        private String area;
        private String user_id;
        private String qq;
        private String custom;
        private String zip;
        private String msn;
        private String status;
        private String group_id;
        private String prop;
        private String last_login;
        private String head_ico;
        /**
         * exp and point are Strings too; comparing them as text puts "9" after "10", so numeric
         * comparisons must parse both values first.
         */
        private String exp;
        private String poor_upgrade;      //下次升级升级经验差
        private String point;
        /**
         * DataEntity's message_ids is separate from GroupEntity.message_ids; setting one never
         * changes the other.
         */
        private String message_ids;


        /**
         * These three counters are text as well; they can be shown directly, but must be parsed
         * before adding or comparing.
         */
        private String note_quantity;
        private String fans_number;
        private String follow_number;

        /**
         * The only int field in DataEntity, so it reads 0 when never set, whereas every String
         * field reads null.
         */
        private int is_follow;
        private String percentage;

        private String email;
        private String true_name;
        private String telephone;
        private String contact_addr;
        private String mobile;
        private String distribution_id;

        /**
         * setTags stores the given list itself and getTags returns that same reference, so adding
         * to the returned list changes the entity; if never set it stays null.
         */
        private List<TagEntity> tags;
        /**
         * Holds a single GroupEntity; because GroupEntity is an inner class, creating one needs an
         * enclosing PersonalInfoModel, e.g. model.new GroupEntity().
         */
        private GroupEntity group_info;

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public void setMsn(String msn) {
            this.msn = msn;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setMessage_ids(String message_ids) {
            this.message_ids = message_ids;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setContact_addr(String contact_addr) {
            this.contact_addr = contact_addr;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPoor_upgrade(String poor_upgrade) {
            this.poor_upgrade = poor_upgrade;
        }

        public void setNote_quantity(String note_quantity) {
            this.note_quantity = note_quantity;
        }

        public void setFans_number(String fans_number) {
            this.fans_number = fans_number;
        }

        public void setFollow_number(String follow_number) {
            this.follow_number = follow_number;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setDistribution_id(String distribution_id) {
            this.distribution_id = distribution_id;
        }

        public void setTags(List<TagEntity> tags) {
            this.tags = tags;
        }

        public void setGroup_info(GroupEntity group_info) {
            this.group_info = group_info;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getId() {
            return id;
        }

        public String getBalance() {
            return balance;
        }

        public String getUsername() {
            return username;
        }

        public String getTime() {
            return time;
        }

        public String getArea() {
            return area;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getQq() {
            return qq;
        }

        public String getCustom() {
            return custom;
        }

        public String getZip() {
            return zip;
        }

        public String getMsn() {
            return msn;
        }

        public String getStatus() {
            return status;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getProp() {
            return prop;
        }

        public String getLast_login() {
            return last_login;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getExp() {
            return exp;
        }

        public String getPoint() {
            return point;
        }

        public String getMessage_ids() {
            return message_ids;
        }

        public String getEmail() {
            return email;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getContact_addr() {
            return contact_addr;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getFans_number() {
            return fans_number;
        }

        public String getFollow_number() {
            return follow_number;
        }

        public String getNote_quantity() {
            return note_quantity;
        }

        public String getPoor_upgrade() {
            return poor_upgrade;
        }

        public List<TagEntity> getTags() {
            return tags;
        }

        public GroupEntity getGroup_info() {
            return group_info;
        }

        public String getDistribution_id() {
            return distribution_id;
        }

        /**
         * Covers birthday through mobile only, in declaration order; poor_upgrade, the three
         * counters, is_follow, percentage, distribution_id, tags and group_info are left out of
         * the text.
         */
        @Override
        public String toString() {
            // String concatenation turns a null field into the word null inside the quotes, so an
            // unset sex prints as sex='null' rather than as an empty value.
            return "DataEntity{" +
                    "birthday='" + birthday + '\'' +
                    ", sex='" + sex + '\'' +
                    ", id='" + id + '\'' +
                    ", balance='" + balance + '\'' +
                    ", username='" + username + '\'' +
                    ", time='" + time + '\'' +
                    ", area='" + area + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", qq='" + qq + '\'' +
                    ", custom='" + custom + '\'' +
                    ", zip='" + zip + '\'' +
                    ", msn='" + msn + '\'' +
                    ", status='" + status + '\'' +
                    ", group_id='" + group_id + '\'' +
                    ", prop='" + prop + '\'' +
                    ", last_login='" + last_login + '\'' +
                    ", head_ico='" + head_ico + '\'' +
                    ", exp='" + exp + '\'' +
                    ", point='" + point + '\'' +
                    ", message_ids='" + message_ids + '\'' +
                    ", email='" + email + '\'' +
                    ", true_name='" + true_name + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", contact_addr='" + contact_addr + '\'' +
                    ", mobile='" + mobile + '\'' +
                    '}';
        }
    }

    /**
     * An inner (non-static) class: each instance keeps a hidden reference to a PersonalInfoModel
     * and must be created as outer.new TagEntity().
     */
    public class TagEntity {

        /**
         * These fields have package access, so other classes in com.pelverio.hutao.model can read
         * and assign them directly without going through the setters.
         */
        String id;
        String tags_id;
        String user_id;
        String article_id;
        String title;

        public void setId(String id) {
            this.id = id;
        }

        public void setTags_id(String tags_id) {
            this.tags_id = tags_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTags_id() {
            return tags_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Also an inner class tied to an enclosing PersonalInfoModel; DataEntity.group_info refers to
     * an instance of it.
     */
    public class GroupEntity {

        String id;
        String group_name;
        String discount;
        /**
         * minexp and maxexp are Strings, and nothing checks that one is below the other; callers
         * comparing experience against them must parse all values first.
         */
        String minexp;
        String maxexp;
        /**
         * level is stored as text like the other group fields and is never derived from minexp or
         * maxexp here.
         */
        String level;
        String message_ids;

        public void setId(String id) {
            this.id = id;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setMinexp(String minexp) {
            this.minexp = minexp;
        }

        public void setMaxexp(String maxexp) {
            this.maxexp = maxexp;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMessage_ids(String message_ids) {
            this.message_ids = message_ids;
        }

        public String getId() {
            return id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getDiscount() {
            return discount;
        }

        public String getMinexp() {
            return minexp;
        }

        public String getMaxexp() {
            return maxexp;
        }

        public String getLevel() {
            return level;
        }

        public String getMessage_ids() {
            return message_ids;
        }
    }

}
