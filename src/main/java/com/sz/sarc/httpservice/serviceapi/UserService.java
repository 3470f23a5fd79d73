/*
 * Declares the Retrofit endpoints the app calls for login, jobs, resumes, news, partner
 * enterprises and exam practice. Each method returns an RxJava Observable that sends its request
 * only when subscribed. Methods with a fixed path resolve it against the Retrofit instance's base
 * URL. Methods taking @Url use a URL the caller builds, including any id or query string. POST
 * methods send a request-parameter object as the body, serialized by the instance's converter, and
 * each response is decoded into the HttpResult wrapper chosen for that endpoint.
 */
package com.sz.sarc.httpservice.serviceapi;

import com.sz.sarc.entity.CheckVersion;
import com.sz.sarc.entity.Gwcx;
import com.sz.sarc.entity.Hydt;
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
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.httpentity.HttpResultData;
import com.sz.sarc.httpservice.httpentity.HttpResultImg;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserService {

    //验证码
    @GET
    Observable<HttpResult> sendSMSCode( @Url String url);
    //密码登陆
    @POST("recruit/user/password-register")
    Observable<HttpResult<LoginInfo>> login_pwd(@Body QqcsLogin qqcsLogin);
    //验证码登陆
    @POST("recruit/user/phone-register")
    Observable<HttpResult<LoginInfo>> login_code(@Body QqcsLogin qqcsLogin);
    //首页综合测试题目更新时间
    @GET("examination/examPaper/findAll")
    Observable<HttpResultList> findAll();
    //岗位查询  findByCondition  岗位  福利待遇
    @POST("recruit/position/findByCondition")
    Observable<HttpResult<com.sz.sarc.entity.Page<Gwcx>>> findByCondition(@Body QqcsGwcx qqcsGwcx);
    //岗位查询 福利待遇
    @GET("recruit/welfare/findAll")
    Observable<HttpResultList> findAllFL();
    //根据id查询模拟考试
    @GET
    Observable<HttpResult<MnksAll>>findById(@Url String url);
    //学校列表查询
    @GET
    Observable<HttpResultData>getSchoolList(@Url String url,@Query("currPage")String currPage,@Query("pageSize")String pageSize,
                                                   @Query("professionType")String professionType,@Query("city")String city);
    //首页行业动态
    @POST("recruit/journalism/pageList")
    Observable<HttpResult<com.sz.sarc.entity.Page<Hydt>>> getJournalismHome(@Body QqcsJournalismHome qqcsJournalismHome);
    //行业动态
    @POST("recruit/journalism/pageList")
    Observable<HttpResult<com.sz.sarc.entity.Page<Hydt>>> getJournalism(@Body QqcsJournalism qqcsJournalism);
    //智联名企查询
    @POST("recruit/enterprise-info/findVip")
    Observable<HttpResult<com.sz.sarc.entity.Page<Hzmq>>>findVip(@Body QqcsHzmq qqcsHzmq);
    //智联名企详情
    @GET
    Observable<HttpResult<HzmqDetails>>enterpriseDetails(@Url String url);
    //登出
    @GET
    Observable<HttpResult> cancellation(@Url String url);
    //获取用户信息
    @GET("recruit/user/getUserInfo")
    Observable<HttpResult<UserInfo>> getUserInfo();
    //修改用户信息
    @POST("recruit/user/update")
    Observable<HttpResult> updateUserInfo(@Body QqcsUserInfo qqcsUserInfo);
    //获取用户简历及推荐
    @GET("recruit/resume/findResumeAndRecommenAll")
    Observable<HttpResult<ResumesAndRecommen>> findResumeAndRecommenAll();
    //创建简历
    @POST("recruit/resume/create")
    Observable<HttpResult> createResume(@Body Add_resume add_resume);
    //修改简历
    @POST("recruit/resume/update")
    Observable<HttpResult> updateResume(@Body Edit_resume edit_resume);
    //修改简历当前状态
    @GET
    Observable<HttpResult> updateDefault(@Url String url);
    //上传头像
    @Multipart
    @POST
    Observable<HttpResultImg>uploadImage(@Url String url, @Part MultipartBody.Part uploadImg);
    //用户主页数据查询
    @POST("recruit/user-homepage/homepageData")
    Observable<HttpResult<WorkAll>>getWorkList(@Body QqcsWorkHome qqcsWorkHome);
    //分页等条件查询岗位详情
    @GET
    Observable<HttpResult<WorkDetails>>details(@Url String url);
    //发送简历或者站内信
    @POST("recruit/user-position/create")
    Observable<HttpResult>sendResumesOrRecommen(@Body QqcsSend qqcsSend);
    //修改密码
    @POST("recruit/user/update-password")
    Observable<HttpResult>updatePwd(@Body QqcsUpdatePwd qqcsUpdatePwd);
    //发送修改密码的验证码
    @GET
    Observable<HttpResult>sendUpdatePasswordSMSCode( @Url String url);
    //发送注销的验证码
    @GET
    Observable<HttpResult>sendLogoutSMSCode( @Url String url);
    //实名认证
    @POST("recruit/user/realAuth")
    Observable<HttpResult>realAuth(@Body QqcsSmrz qqcsSmrz);
    //创建职业性向测试
    @POST("recruit/recommen/create")
    Observable<HttpResult>create(@Body QqcsCreateZjx qqcsCreateZjx);
    //修改职业性向测试
    @POST("recruit/recommen/update")
    Observable<HttpResult>update(@Body QqcsEditZjx qqcsEditZjx);
    //查询版本号
    @GET
    Observable<HttpResult<CheckVersion>>checkVersion(@Url String url);
    //查询智能刷题章节错题数量
    @GET("examination/wrongSubject/getWrongSubjectInfo")
    Observable<HttpResultList>getWrongSubjectInfo();
    //获取职业能力倾向测试题目
    @POST("examination/comprehensive/getSubjectByCategory")
    Observable<HttpResultList>getSubjectByCategory(@Body QqrcZhlxTm qqrcZhlxTm);
    //获取模拟考试题目
    @POST("examination/subject/getSubjects")
    Observable<HttpResultList>getSubjects(@Body QqrcMnks qqrcMnks);
    //将智能刷题和智联能力倾向测试已经刷过的题变为已完成
    @POST("examination/chapterExercise/recordInfo")
    Observable<HttpResult>recordInfo(@Body QqcsRecordInfo qqcsRecordInfo);
    //根据章节查询错题列表
    @GET
    Observable<HttpResultList>getSubjectByChapterId(@Url String url);
    //删除错题
    @GET
    Observable<HttpResult>delete_tm(@Url String url);
    //查询综合能力测试数据
    @GET("examination/comprehensive/getComprehensiveData")
    Observable<HttpResult<List<ZhlxAll>>>getComprehensiveData();
    //记录所有考试错题
    @POST("examination/history-subject/record")
    Observable<HttpResult>record_error_tm(@Body QqcsRecordInfo qqcsRecordInfo);
    //查询所有考试错题
    @GET
    Observable<HttpResultList>findByType(@Url String url);
    //获取真题练习
    @GET
    Observable<HttpResultList>findByTypeZS(@Url String url);
    //获取练习练习
    @GET
    Observable<HttpResultList>findByTypeXL(@Url String url);
    //获取已完智能练习章节
    @GET("examination/wrongSubject/getChapterWrongSubjectAndroid")
    Observable<HttpResult>getChapterWrongSubjectAndroid();
    //获取已完成的所有章
    @GET("examination/wrongSubject/getEasyWrongInfo")
    Observable<HttpResultList>getEasyWrongInfo();
    //根据章获取所有已完成的题
    @GET
    Observable<HttpResultList>getChapterEasyWrongSubject(@Url String url);
    //查询标题
    @GET
    Observable<HttpResultList>findByTitle(@Url String url);
    //查询所有已完成的题目数量
    @GET
    Observable<HttpResultList>getChapterSubjectCount(@Url String url);
    //查询所有已完成的题目
    @GET
    Observable<HttpResultList>getSubject(@Url String url);

}
