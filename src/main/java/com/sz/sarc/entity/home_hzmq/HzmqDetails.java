/*
 * Carries the full profile of one enterprise: record timestamps, owner user id, names and
 * registration codes, registered and working addresses, media paths, status flags, lookup ids with
 * their resolved display names, and a list of recommended Work positions. Every field is plain and
 * has its own getter and setter, with no validation, so any consistency between fields is up to
 * whoever fills the object. Being Serializable, it can be written out whole, including the Work
 * list, whose elements must then be serializable too for that to succeed.
 */
package com.sz.sarc.entity.home_hzmq;

import com.sz.sarc.entity.Work;

import java.io.Serializable;
import java.util.List;

public class HzmqDetails implements Serializable {
    private int id;//id
    /**
     * Dates are kept as text, so their format is whatever the producer writes; nothing here parses
     * or checks it.
     */
    private String createdDate;//创建时间
    private String updatedDate;//更新时间
    /**
     * A 0 here can mean unset, since an int field defaults to 0 when the no-arg constructor is
     * used.
     */
    private int enterpriseUserId;//企业用户id
    private String corporateName;//企业法人名称
    private String enterpriseName;//企业名称
    private String abbreviation;//企业简称
    private String organizationCode;//统一社会信用代码
    private String businessLicense;//营业执照
    /**
     * The three ids below refer to lookup entries whose readable names sit in
     * enterpriseNatureName, industryName and enterpriseSizeName. The object does not keep each
     * pair in step, so setting an id leaves the matching name unchanged.
     */
    private int enterpriseNatureId;//企业性质id
    private int industryId;//行业id
    private int enterpriseSizeId;//企业规模id
    /**
     * The registered address is split into province, city and detail; the work address below
     * repeats the same three-part shape and may differ from it.
     */
    private String corporateProvince;//注册地址 省
    private String corporateCity;//注册地址 市
    private String address;//注册地址 详细地址
    private String workProvince;//工作地址 省
    private String workCity;//工作地址 市
    private String workAddress;//工作地址 详细地址
    private String welfare;//福利待遇
    /**
     * logo and images are plain strings and are not loaded or checked here.
     */
    private String logo;//logo
    private String images;//五寸照

    /**
     * Both flags default to false. Their accessors follow the boolean bean pattern,
     * isPerfect()/setPerfect and isVip()/setVip, so JavaBeans introspection reports the properties
     * as perfect and vip rather than isPerfect and isVip.
     */
    private boolean isPerfect;//是否完善
    private boolean isVip;//是否vip

    private String enterpriseNatureName;//性质
    private String industryName;//行业
    private String enterpriseSizeName;//规模

    /**
     * Held by reference: the constructor and setter store the caller's list, so adding to or
     * removing from it afterwards changes this object's list too. It is null until set.
     */
    private List<Work> recommendedPosition;//推荐职位集合

    public HzmqDetails() {
        super();
    }

    /**
     * Takes all 27 fields in declaration order. With this many positional arguments of repeated
     * types, swapping two String or int arguments compiles without error and fills the wrong
     * fields.
     */
    public HzmqDetails(int id, String createdDate, String updatedDate, int enterpriseUserId, String corporateName, String enterpriseName, String abbreviation, String organizationCode, String businessLicense, int enterpriseNatureId, int industryId, int enterpriseSizeId, String corporateProvince, String corporateCity, String address, String workProvince, String workCity, String workAddress, String welfare, String logo, String images, boolean isPerfect, boolean isVip, String enterpriseNatureName, String industryName, String enterpriseSizeName, List<Work> recommendedPosition) {
        this.id = id;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.enterpriseUserId = enterpriseUserId;
        this.corporateName = corporateName;
        this.enterpriseName = enterpriseName;
        this.abbreviation = abbreviation;
        this.organizationCode = organizationCode;
        this.businessLicense = businessLicense;
        this.enterpriseNatureId = enterpriseNatureId;
        this.industryId = industryId;
        this.enterpriseSizeId = enterpriseSizeId;
        this.corporateProvince = corporateProvince;
        this.corporateCity = corporateCity;
        this.address = address;
        this.workProvince = workProvince;
        this.workCity = workCity;
        this.workAddress = workAddress;
        this.welfare = welfare;
        this.logo = logo;
        this.images = images;
        this.isPerfect = isPerfect;
        this.isVip = isVip;
        this.enterpriseNatureName = enterpriseNatureName;
        this.industryName = industryName;
        this.enterpriseSizeName = enterpriseSizeName;
        this.recommendedPosition = recommendedPosition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public int getEnterpriseUserId() {
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(int enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public int getEnterpriseNatureId() {
        return enterpriseNatureId;
    }

    public void setEnterpriseNatureId(int enterpriseNatureId) {
        this.enterpriseNatureId = enterpriseNatureId;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public int getEnterpriseSizeId() {
        return enterpriseSizeId;
    }

    public void setEnterpriseSizeId(int enterpriseSizeId) {
        this.enterpriseSizeId = enterpriseSizeId;
    }

    public String getCorporateProvince() {
        return corporateProvince;
    }

    public void setCorporateProvince(String corporateProvince) {
        this.corporateProvince = corporateProvince;
    }

    public String getCorporateCity() {
        return corporateCity;
    }

    public void setCorporateCity(String corporateCity) {
        this.corporateCity = corporateCity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkProvince() {
        return workProvince;
    }

    public void setWorkProvince(String workProvince) {
        this.workProvince = workProvince;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public boolean isPerfect() {
        return isPerfect;
    }

    /**
     * Assigns through the bare field name because the parameter is named perfect, so no this
     * qualifier is needed.
     */
    public void setPerfect(boolean perfect) {
        isPerfect = perfect;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getEnterpriseSizeName() {
        return enterpriseSizeName;
    }

    public void setEnterpriseSizeName(String enterpriseSizeName) {
        this.enterpriseSizeName = enterpriseSizeName;
    }

    /**
     * Returns the same list instance that was stored, not a copy.
     */
    public List<Work> getRecommendedPosition() {
        return recommendedPosition;
    }

    public void setRecommendedPosition(List<Work> recommendedPosition) {
        this.recommendedPosition = recommendedPosition;
    }
}
