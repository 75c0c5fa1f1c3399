/*
 * LitePal model for the logged-in member: the profile reply's member fields plus the token, all
 * kept as strings in one table row. Setters only change the object in memory; the row changes when
 * the caller saves or updates it through DataSupport. Field names match UserInformationBean.Mem
 * except id, talen and userId, and Mem's isblack and idcard have no field here. Each field is a
 * table column, so renaming or removing one changes the stored schema.
 */
package com.mall.gooddynamicmall.dp;

import org.litepal.crud.DataSupport;

/**
 * The logged-in user, one LitePal row written at login from the profile reply
 * (UserInformationBean.mem); every request takes its token.
 */
public class UserInfo extends DataSupport {

    /**
     * Row key that LitePal assigns on save. With no setter, it stays zero on a new object until
     * that object is saved.
     */
    private long id;
    /**
     * The profile reply carries the token at its top level, beside mem, so it is set apart from
     * the member fields.
     */
    private String token;
    private String agentid;
    private String alipay_number;
    private String card_name;
    private String card_number;
    /**
     * Credits, steps, distance and the other figures are strings, so readers must parse them and
     * allow for null or empty text.
     */
    private String credit1;
    private String credit2;
    private String credit3;
    private String level;
    private String mobile;
    private String nickname;
    private String openid;
    private String pwd_status;
    private String realname;
    private String status;
    private String token_time;
    private String tyoo;
    /**
     * A String kept apart from the long row key id; Mem's String id has no other matching field
     * here.
     */
    private String userId;
    private String avatar;
    private String agentname;
    private String agentmobile;
    private String activation;
    private String steps;
    private String distance;
    private String calorie;
    private String daylove;
    private String mission_target_steps;
    private String fee;
    /**
     * Named talen while Mem's field is talent, so copying must pair the two by hand.
     */
    private String talen;
    private String partner_city;
    private String partner_city_status;
    private String talenname;
    private String isBusiness;
    /**
     * This stored copy does not follow later replies that carry a paymentCode; it changes only
     * when a caller sets and saves it.
     */
    private String paymentCode;
    private String isUserPaymentCode;
    private String levelname;
    private String openTrade;
    private String xjURL;
    private String stepkey;

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    /**
     * Setting the token alone does not persist it; save or update must follow for later reads of
     * the row to see it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public String getAlipay_number() {
        return alipay_number;
    }

    public void setAlipay_number(String alipay_number) {
        this.alipay_number = alipay_number;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCredit1() {
        return credit1;
    }

    public void setCredit1(String credit1) {
        this.credit1 = credit1;
    }

    public String getCredit2() {
        return credit2;
    }

    public void setCredit2(String credit2) {
        this.credit2 = credit2;
    }

    public String getCredit3() {
        return credit3;
    }

    public void setCredit3(String credit3) {
        this.credit3 = credit3;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPwd_status() {
        return pwd_status;
    }

    public void setPwd_status(String pwd_status) {
        this.pwd_status = pwd_status;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken_time() {
        return token_time;
    }

    public void setToken_time(String token_time) {
        this.token_time = token_time;
    }

    public String getTyoo() {
        return tyoo;
    }

    public void setTyoo(String tyoo) {
        this.tyoo = tyoo;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Holds whatever the caller passes, with no check against the row key or the server reply.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getAgentmobile() {
        return agentmobile;
    }

    public void setAgentmobile(String agentmobile) {
        this.agentmobile = agentmobile;
    }

    public String getActivation() {
        return activation;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getDaylove() {
        return daylove;
    }

    public void setDaylove(String daylove) {
        this.daylove = daylove;
    }

    public String getMission_target_steps() {
        return mission_target_steps;
    }

    public void setMission_target_steps(String mission_target_steps) {
        this.mission_target_steps = mission_target_steps;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTalen() {
        return talen;
    }

    public void setTalen(String talen) {
        this.talen = talen;
    }

    public String getPartner_city() {
        return partner_city;
    }

    public void setPartner_city(String partner_city) {
        this.partner_city = partner_city;
    }

    public String getPartner_city_status() {
        return partner_city_status;
    }

    public void setPartner_city_status(String partner_city_status) {
        this.partner_city_status = partner_city_status;
    }

    public String getTalenname() {
        return talenname;
    }

    public void setTalenname(String talenname) {
        this.talenname = talenname;
    }

    public String getIsBusiness() {
        return isBusiness;
    }

    public void setIsBusiness(String isBusiness) {
        this.isBusiness = isBusiness;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getIsUserPaymentCode() {
        return isUserPaymentCode;
    }

    /**
     * Kept as text like the other flags, so a check must compare strings.
     */
    public void setIsUserPaymentCode(String isUserPaymentCode) {
        this.isUserPaymentCode = isUserPaymentCode;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getOpenTrade() {
        return openTrade;
    }

    public void setOpenTrade(String openTrade) {
        this.openTrade = openTrade;
    }

    public String getXjURL() {
        return xjURL;
    }

    public void setXjURL(String xjURL) {
        this.xjURL = xjURL;
    }

    public String getStepkey() {
        return stepkey;
    }

    /**
     * Like every setter here, this changes only the object; persist it through LitePal before
     * other code reads the row.
     */
    public void setStepkey(String stepkey) {
        this.stepkey = stepkey;
    }
}
