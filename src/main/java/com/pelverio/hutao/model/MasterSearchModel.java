/*
 * Holds the result of a master search: a list of DataEntity profiles, each with an optional
 * GroupEntity describing its user group. DataEntity is a static nested class and can be built on
 * its own, while GroupEntity is a non-static inner class of the outer model, so creating one with
 * new needs a MasterSearchModel instance. The types only store what they are given;
 * numeric-looking values such as balance, exp, point and the counts are all strings, and nothing
 * is parsed or checked here.
 */
package com.pelverio.hutao.model;

import java.util.List;

/**
 * 搜索达人的 model
 */
public class MasterSearchModel extends BaseModel {
    /**
     * Null until setData runs; the getter returns this same reference, not a copy.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static, so instances exist without any MasterSearchModel; every field is private and reached
     * only through the accessors below.
     */
    public static class DataEntity {
        /**
         * 地区
         */
        private String area;
        /**
         * 余额
         */
        private String balance;
        /**
         * 生日
         */
        private String birthday;
        /**
         * 联系地址
         */
        private String contact_addr;
        /**
         * 定制
         */
        private String custom;
        /**
         * 邮箱
         */
        private String email;
        /**
         * 经验值
         */
        private String exp;
        /**
         * 粉丝数量
         */
        private String fans_number;
        /**
         * 关注的个数
         */
        private String follow_number;
        /**
         * 用户组ID
         */
        private String group_id;
        /**
         * 用户组信息
         */
        private GroupEntity group_info;
        /**
         * 头像的url
         */
        private String head_ico;
        /**
         * 达人ID
         */
        private String id;
        /**
         * The only int field in the entity; it reads 0 when never set, unlike the string fields,
         * which stay null.
         */
        private int is_follow;
        /**
         * 最后登陆时间
         */
        private String last_login;
        /**
         * Shares its name with GroupEntity.message_ids, but the two are separate fields and
         * nothing copies one into the other.
         */
        private String message_ids;
        /**
         * 手机号码
         */
        private String mobile;
        private String msn;
        /**
         * 笔记数量
         */
        private String note_quantity;
        /**
         * 积分
         */
        private String point;
        private String prop;
        /**
         * QQ号
         */
        private String qq;
        /**
         * 性别
         */
        private String sex;
        private String status;
        /**
         * 固定电话
         */
        private String telephone;
        private String time;
        /**
         * 真实名称
         */
        private String true_name;
        /**
         * Kept apart from id; nothing here links or compares the two values.
         */
        private String user_id;
        /**
         * 用户名称
         */
        private String username;
        private String zip;

        public String getArea() {
            return area;
        }

        public String getBalance() {
            return balance;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getContact_addr() {
            return contact_addr;
        }

        public String getCustom() {
            return custom;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Returns the raw string; comparing it with GroupEntity minexp or maxexp needs both sides
         * parsed first, with null handled.
         */
        public String getExp() {
            return exp;
        }

        /**
         * The count comes back as text; a caller summing or sorting by it must parse it and handle
         * null or non-numeric values.
         */
        public String getFans_number() {
            return fans_number;
        }

        public String getFollow_number() {
            return follow_number;
        }

        public String getGroup_id() {
            return group_id;
        }

        /**
         * Null when no group was set, so callers should check before reading group fields.
         */
        public GroupEntity getGroup_info() {
            return group_info;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns 0 both when the value was set to 0 and when it was never set, so the two cases
         * can't be told apart here.
         */
        public int getIs_follow() {
            return is_follow;
        }

        public String getLast_login() {
            return last_login;
        }

        public String getMessage_ids() {
            return message_ids;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMsn() {
            return msn;
        }

        public String getNote_quantity() {
            return note_quantity;
        }

        public String getPoint() {
            return point;
        }

        public String getProp() {
            return prop;
        }

        public String getQq() {
            return qq;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTime() {
            return time;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getZip() {
            return zip;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setContact_addr(String contact_addr) {
            this.contact_addr = contact_addr;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public void setFans_number(String fans_number) {
            this.fans_number = fans_number;
        }

        public void setFollow_number(String follow_number) {
            this.follow_number = follow_number;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        /**
         * Stores the given reference as is; a GroupEntity made with new needs an enclosing
         * MasterSearchModel.
         */
        public void setGroup_info(GroupEntity group_info) {
            this.group_info = group_info;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Takes any int; no range check limits it to particular values.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        public void setMessage_ids(String message_ids) {
            this.message_ids = message_ids;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMsn(String msn) {
            this.msn = msn;
        }

        public void setNote_quantity(String note_quantity) {
            this.note_quantity = note_quantity;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        /**
         * Prints 25 fields but leaves out fans_number, follow_number, group_info, is_follow and
         * note_quantity, so log lines built from it show no counts, follow flag or group. A null
         * field prints as the text null inside quotes, for example sex='null'.
         */
        @Override
        public String toString() {
            // The output includes contact fields such as mobile, email, qq, telephone and
            // contact_addr, so anything that logs this string carries them too.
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
     * Inner class of the outer model rather than of DataEntity, even though DataEntity refers to
     * it; each instance holds a reference to a MasterSearchModel.
     */
    public class GroupEntity {

        /**
         * Stored as text with no format or range check.
         */
        String discount;
        /**
         * minexp and maxexp are strings, so testing whether an exp value falls between them means
         * parsing all three first.
         */
        String group_name, id, level, maxexp, message_ids, minexp;

        public String getDiscount() {
            return discount;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getMaxexp() {
            return maxexp;
        }

        public String getMessage_ids() {
            return message_ids;
        }

        public String getMinexp() {
            return minexp;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMaxexp(String maxexp) {
            this.maxexp = maxexp;
        }

        public void setMessage_ids(String message_ids) {
            this.message_ids = message_ids;
        }

        public void setMinexp(String minexp) {
            this.minexp = minexp;
        }
    }
}
