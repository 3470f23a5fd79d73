/*
 * Wraps each UserService endpoint in a method that maps the response through one of BaseApi's
 * checking functions and hands it to toSubscribe. Every call therefore runs on the io scheduler
 * and reports to the given observer on the main thread. The chosen function decides what the
 * observer gets: HttpResultFunc yields only the entry, HttpResultFuncR and HttpResultFuncList pass
 * the whole response after the 10000 check, HttpResultFuncD checks for 200, and HttpResultFuncImg
 * checks for the success message. UserService is created once from HttpMethod's Retrofit, so this
 * shared UserApi keeps that service even if HttpMethod.updateInstance later builds a new Retrofit.
 */
package com.sz.sarc.httpservice.serviceapi;

import com.sz.sarc.entity.CheckVersion;
import com.sz.sarc.entity.Gwcx;
import com.sz.sarc.entity.Hydt;
import com.sz.sarc.entity.Page;
import com.sz.sarc.entity.WorkAll;
import com.sz.sarc.entity.WorkDetails;
import com.sz.sarc.entity.home_hzmq.Hzmq;
import com.sz.sarc.entity.home_hzmq.HzmqDetails;
import com.sz.sarc.entity.home_mnks.MnksAll;
import com.sz.sarc.entity.home_zhlx.ZhlxAll;
import com.sz.sarc.entity.requestParameter.QqcsCreateZjx;
import com.sz.sarc.entity.requestParameter.QqcsEditZjx;
import com.sz.sarc.entity.requestParameter.QqcsGwcx;
import com.sz.sarc.entity.requestParameter.QqcsHzmq;
import com.sz.sarc.entity.requestParameter.QqcsJournalism;
import com.sz.sarc.entity.requestParameter.QqcsJournalismHome;
import com.sz.sarc.entity.requestParameter.QqcsLogin;
import com.sz.sarc.entity.requestParameter.QqcsRecordInfo;
import com.sz.sarc.entity.requestParameter.QqcsSend;
import com.sz.sarc.entity.requestParameter.QqcsSmrz;
import com.sz.sarc.entity.requestParameter.QqcsUpdatePwd;
import com.sz.sarc.entity.requestParameter.QqcsUserInfo;
import com.sz.sarc.entity.requestParameter.QqcsWorkHome;
import com.sz.sarc.entity.requestParameter.QqrcMnks;
import com.sz.sarc.entity.requestParameter.QqrcZhlxTm;
import com.sz.sarc.entity.userinfo.Add_resume;
import com.sz.sarc.entity.userinfo.Edit_resume;
import com.sz.sarc.entity.userinfo.LoginInfo;
import com.sz.sarc.entity.userinfo.ResumesAndRecommen;
import com.sz.sarc.entity.userinfo.UserInfo;
import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpList.HttpSubscriberList;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.httpentity.HttpResultData;
import com.sz.sarc.httpservice.httpentity.HttpResultImg;
import com.sz.sarc.httpservice.service.BaseApi;
import com.sz.sarc.httpservice.service.HttpMethod;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;

import io.reactivex.Observer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserApi extends BaseApi {

    /**
     * Retrofit proxy created once in the constructor; it is not refreshed when HttpMethod rebuilds
     * its Retrofit.
     */
    public UserService userService;


    public UserApi() {
        // getInstance runs first, and that is what sets the static Retrofit that createApi relies
        // on.
        userService = HttpMethod.getInstance().createApi(UserService.class);
    }

    /**
     * Created lazily by getInstance; the field is public, so other code can also read or replace
     * it.
     */
    public static UserApi userApi;

    public static UserApi getInstance() {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi;
    }

    /**
    * @Desc:检查版本更新
    */
    public void checkVersion(String url,Observer<CheckVersion> observer) {
        // Only the CheckVersion entry reaches the observer; a code other than 10000 arrives
        // through onError as ExceptionApi.
        toSubscribe(userService.checkVersion(url).map(new HttpResultFunc<CheckVersion>()), observer);
    }
    /**
     * @Desc:获取验证码
     */
    public void sendSMSCode(String url, HttpSubscriber<HttpResult> subscriber) {
        // HttpResultFuncR passes the full HttpResult, so the subscriber can read its message as
        // well as its code.
        toSubscribe(userService.sendSMSCode(url).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }

    /**
     * @Desc:验证码登录
     * @param qqcsLogin
     * @param observer
     */
    public void login_code(QqcsLogin qqcsLogin,Observer<LoginInfo> observer){
        // This method does not store the token; the observer receives the LoginInfo entry and
        // handles it.
        toSubscribe(userService.login_code(qqcsLogin).map(new HttpResultFunc<LoginInfo>()), observer);
    }
    /**
     * @Desc:密码登录
     * @param qqcsLogin
     * @param observer
     */
    public void login_pwd(QqcsLogin qqcsLogin,Observer<LoginInfo> observer){
        // Same flow as login_code, sending the same QqcsLogin body to the password endpoint.
        toSubscribe(userService.login_pwd(qqcsLogin).map(new HttpResultFunc<LoginInfo>()), observer);
    }
    /**
     * @Desc:发送注销验权验证码
     */
    public void sendLogoutSMSCode (String url , HttpSubscriber<HttpResult> subscriber){
        // Full HttpResult delivered once the code is 10000.
        toSubscribe(userService.sendLogoutSMSCode(url).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
     * @Desc: 注销用户
     */
    public void cancellation (String url , HttpSubscriber<HttpResult> subscriber){
        // The url argument is passed to the service unchanged; any failure reaches the
        // subscriber's onError.
        toSubscribe(userService.cancellation(url).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }

    /**
    * @Desc:短信验证码到手机，用以修改密码验权
    */
    public void sendUpdatePasswordSMSCode(String url,HttpSubscriber<HttpResult> subscriber){
        toSubscribe(userService.sendUpdatePasswordSMSCode(url).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
     * @Desc:修改密码
     */
    public void updatePwd(QqcsUpdatePwd qqcsUpdatePwd,HttpSubscriber<HttpResult> subscriber){
        // Only the 10000 check is applied; the caller reads the outcome from the returned
        // HttpResult.
        toSubscribe(userService.updatePwd(qqcsUpdatePwd).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc:新闻列表获取
    */
    public void getJournalism(QqcsJournalism qqcsJournalism,HttpSubscriber<Page<Hydt>> subscriber){
        // The Page<Hydt> entry is unwrapped from HttpResult before delivery.
        toSubscribe(userService.getJournalism(qqcsJournalism).map(new HttpResultFunc<Page<Hydt>>()), subscriber);
    }
    /**
   * @Desc:首页最新动态，分页
   */
    public void getJournalismHome(QqcsJournalismHome qqcsJournalismHome,HttpSubscriber<Page<Hydt>> subscriber){
        toSubscribe(userService.getJournalismHome(qqcsJournalismHome).map(new HttpResultFunc<Page<Hydt>>()), subscriber);
    }
    /**
    * @Desc:工作无忧首页 新闻和活动
    */
    public void getWorkList(QqcsWorkHome qqcsWorkHome,HttpSubscriber<WorkAll> subscriber){
        // Delivers the WorkAll entry that combines news and activities.
        toSubscribe(userService.getWorkList(qqcsWorkHome).map(new HttpResultFunc<WorkAll>()), subscriber);
    }
    /**
    * @Desc:获取综合类型
    */
    public void getComprehensiveData(HttpSubscriber<List<ZhlxAll>> subscriber){
        // Takes no request body; the List<ZhlxAll> entry is unwrapped.
        toSubscribe(userService.getComprehensiveData().map(new HttpResultFunc<List<ZhlxAll>>()), subscriber);
    }
    /**
    * @Desc:根据综合类型，题目类别、章节id、顺序后去题目
    */
    public void getSubjectByCategory(QqrcZhlxTm qqrcZhlxTm,HttpSubscriberList subscriberList){
        // Uses the raw HttpSubscriberList type. The observer receives the whole HttpResultList
        // after the 10000 check, and its errors are turned into codes by
        // HttpSubscriberList.onError.
        toSubscribe(userService.getSubjectByCategory(qqrcZhlxTm).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:获取某一章下所有题目置顶类型数量
    */
    public void getChapterSubjectCount(String url,HttpSubscriberList subscriberList){
        // Same list flow, addressed by the url argument.
        toSubscribe(userService.getChapterSubjectCount(url).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:根据某一章，题目id顺序获取全部题目
    */
    public void getSubjectByChapterId(String url,HttpSubscriberList subscriberList){
        toSubscribe(userService.getSubjectByChapterId(url).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:获取错题数目
    */
    public void getWrongSubjectInfo(HttpSubscriberList subscriberList){
        // No parameters; the whole HttpResultList is delivered.
        toSubscribe(userService.getWrongSubjectInfo().map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:返回每章错题数目
    */
    public void getChapterWrongSubjectAndroid(HttpSubscriber<HttpResult> subscriber){
        // Unlike the neighbouring wrong-question queries, this one uses HttpResultFuncR and an
        // HttpSubscriber, so it yields an HttpResult rather than an HttpResultList.
        toSubscribe(userService.getChapterWrongSubjectAndroid().map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
     * @Desc:根据综合类型，题目类别、章节id、顺序后去题目
     */
    public void getSubjects(QqrcMnks qqrcMnks,HttpSubscriberList subscriberList){
        // Same list flow as getSubjectByCategory, but with QqrcMnks as the body.
        toSubscribe(userService.getSubjects(qqrcMnks).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:随机抽取题目
    */
    public void findAll(HttpSubscriberList subscriberList){
        // Takes no parameters; whatever list the service returns is passed on whole.
        toSubscribe(userService.findAll().map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:根据用户id，获取某人所有错题
    */
    public void getSubject(String url,HttpSubscriberList subscriberList){
        toSubscribe(userService.getSubject(url).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:按照标题查询题目
    */
    public void findByTitle(String url,HttpSubscriberList subscriberList){
        toSubscribe(userService.findByTitle(url).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:根据id获取，试卷信息
    */
    public void findById(String url,HttpSubscriber<MnksAll> subscriber){
        // Unwraps the MnksAll entry from HttpResult.
        toSubscribe(userService.findById(url).map(new HttpResultFunc<MnksAll>()), subscriber);
    }
    /**
    * @Desc:返回每章易错题数目
    */
    public void getEasyWrongInfo(HttpSubscriberList subscriberList){
        toSubscribe(userService.getEasyWrongInfo().map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:获取章节中的易错题目
    */
    public void getChapterEasyWrongSubject(String url,HttpSubscriberList subscriberList){
        // List flow addressed by url, like getChapterSubjectCount.
        toSubscribe(userService.getChapterEasyWrongSubject(url).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:训练功能
    */
    public void findByType(String url,HttpSubscriberList subscriberList){
        toSubscribe(userService.findByType(url).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:训练中点击专属进来的，试卷抽取题目有分页
    */
    public void findByTypeZS(String url,HttpSubscriberList subscriberList){
        // Paging is carried inside the url argument, since this method takes no separate page
        // values.
        toSubscribe(userService.findByTypeZS(url).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:分类训练里面的全部分类包含一类和二类
    */
    public void findAllFL (HttpSubscriberList subscriberList){
        // No parameters; the full HttpResultList holds both category levels.
        toSubscribe(userService.findAllFL().map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:二级分类查询父级章节所有题目无分页
    */
    public void findByTypeXL(String url,HttpSubscriberList subscriberList){
        toSubscribe(userService.findByTypeXL(url).map(new HttpResultFuncList<HttpResultList>()), subscriberList);
    }
    /**
    * @Desc:工作详情 --校招
    */
    public void details(String url,HttpSubscriber<WorkDetails> subscriber){
        // Unwraps the WorkDetails entry.
        toSubscribe(userService.details(url).map(new HttpResultFunc<WorkDetails>()), subscriber);
    }
    public void findVip(QqcsHzmq qqcsHzmq,HttpSubscriber<Page<Hzmq>> subscriber){
        // Emits the Page<Hzmq> entry for the given QqcsHzmq query.
        toSubscribe(userService.findVip(qqcsHzmq).map(new HttpResultFunc<Page<Hzmq>>()), subscriber);
    }
    /**
    * @Desc:企业详情
    */
    public void enterpriseDetails(String url,HttpSubscriber<HzmqDetails> subscriber){
        // Unwraps the HzmqDetails entry.
        toSubscribe(userService.enterpriseDetails(url).map(new HttpResultFunc<HzmqDetails>()), subscriber);
    }
    /**
    * @Desc: 提交创建信息
    */
    public void create(QqcsCreateZjx qqcsCreateZjx, HttpSubscriber<HttpResult> subscriber){
        toSubscribe(userService.create(qqcsCreateZjx).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc: 简历投递记录
    */
    public void findResumeAndRecommenAll(HttpSubscriber<ResumesAndRecommen> subscriber){
        // Unwraps the ResumesAndRecommen entry.
        toSubscribe(userService.findResumeAndRecommenAll().map(new HttpResultFunc<ResumesAndRecommen>()), subscriber);
    }
    /**
    * @Desc: 提交信息
    */
    public void realAuth(QqcsSmrz  qqcsSmrz,HttpSubscriber<HttpResult> subscriber){
        toSubscribe(userService.realAuth(qqcsSmrz).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }

    /**
    * @Desc:获取某个人信息
    */
    public void getUserInfo(HttpSubscriber<UserInfo> subscriber){
        // Takes no arguments; the Authorization header added in HttpMethod's interceptor is what
        // identifies the user, unless getIsToken is 1 or 2.
        toSubscribe(userService.getUserInfo().map(new HttpResultFunc<UserInfo>()), subscriber);
    }
    /**
    * @Desc: 设置简历为默认简历
    */
    public void updateDefault (String url,HttpSubscriber<HttpResult> subscriber){
        toSubscribe(userService.updateDefault(url).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc: 编辑简历提交信息
    */
    public void update(QqcsEditZjx qqcsEditZjx,HttpSubscriber<HttpResult> subscriber){
        // Body is QqcsEditZjx; only the 10000 check applies.
        toSubscribe(userService.update(qqcsEditZjx).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc: 新增简历信息
    */
    public void createResume(Add_resume add_resume,HttpSubscriber<HttpResult> subscriber){
        toSubscribe(userService.createResume(add_resume).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc: 修改简历信息
    */
    public void updateResume(Edit_resume edit_resume,HttpSubscriber<HttpResult> subscriber){
        toSubscribe(userService.updateResume(edit_resume).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc: 根据条件查看岗位
    */
    public void findByCondition(QqcsGwcx qqcsGwcx,HttpSubscriber<Page<Gwcx>> subscriber){
        // Unwraps the Page<Gwcx> entry.
        toSubscribe(userService.findByCondition(qqcsGwcx).map(new HttpResultFunc<Page<Gwcx>>()), subscriber);
    }
    /**
     * @Desc:编辑提交
     */
    public void updateUserInfo(QqcsUserInfo qqcsUserInfo,HttpSubscriber<HttpResult> subscriber){
        toSubscribe(userService.updateUserInfo(qqcsUserInfo).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc:投递简历
    */
    public void sendResumesOrRecommen(QqcsSend qqcsSend, HttpSubscriber<HttpResult> subscriber){
        // Full HttpResult passed on after the 10000 check.
        toSubscribe(userService.sendResumesOrRecommen(qqcsSend).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
     * @Description 上传图片
     * @param url
     * @param file
     * @param subscriber
     */
    public void uploadImage(String url, File file, HttpSubscriber<HttpResultImg> subscriber) {
        // The file is sent as a multipart field named file, with filename header.jpeg and type
        // image/jpeg regardless of its real name. It is read when the request is written, which
        // happens on the io thread.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "header.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), file));

        // The HttpResultImg is accepted only when its message is success, not by a numeric code.
        toSubscribe(userService.uploadImage(url, part)
                .map(new HttpResultFuncImg<HttpResultImg>()), subscriber);
    }
    /**
     * Uses the raw HttpSubscriber type, and paging and filter values are passed to the service as
     * strings.
     */
    public void getSchoolList (String url, String currPage, String pageSize, String professionType, String city, HttpSubscriber subscriber){
        // HttpResultFuncD passes on the whole HttpResultData only when its code is 200.
        toSubscribe(userService.getSchoolList(url, currPage, pageSize, professionType, city)
                .map(new HttpResultFuncD<HttpResultData>()),subscriber);
    }
    /**
    * @Desc:单选题提交，答题记录
    */
    public void recordInfo(QqcsRecordInfo qqcsRecordInfo,HttpSubscriber<HttpResult> subscriber){
        // Answer record for a single question; only the 10000 check is applied.
        toSubscribe(userService.recordInfo(qqcsRecordInfo).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc:删除错题
    */
    public void delete_tm(String url,HttpSubscriber<HttpResult> subscriber){
        // The url argument identifies what to delete; a code other than 10000 reaches onError.
        toSubscribe(userService.delete_tm(url).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
    /**
    * @Desc:题目提交，试卷答题，试卷答案
    */
    public void record_error_tm(QqcsRecordInfo qqcsRecordInfo,HttpSubscriber<HttpResult> subscriber){
        // Takes the same QqcsRecordInfo body as recordInfo but calls a different service endpoint.
        toSubscribe(userService.record_error_tm(qqcsRecordInfo).map(new HttpResultFuncR<HttpResult>()), subscriber);
    }
}
