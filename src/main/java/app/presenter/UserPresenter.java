/*
 * Drives account flows: login, background token refresh, registration, SMS codes, password update,
 * push topic and tag registration, and app config. Every call uses
 * ResponseTransformers.passThrough(), so each onNext receives the raw model and does its own
 * success check, if any. The presenter reads the shared AppPreferences from the MyApplication
 * singleton when it is constructed, so that instance must already exist; refreshLogin is the only
 * method that writes to it.
 */
package app.presenter;

import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.settings.model.AppConfigModel;
import com.fenlezo.androidapp.app.settings.model.RegisterGoogleTokenModel;
import com.fenlezo.androidapp.app.settings.model.UserModel;
import com.fenlezo.androidapp.base.MyApplication;

import java.util.Map;

import config.ApiConfig;
import analytics.ApiFactory;
import app.market.listener.MarketView;
import mvp.BasePresenter;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import app.settings.AppPreferences;
import app.view.AppConfigView;
import app.view.SymbolDetailView;
import app.view.ToastView;
import app.view.UserView;

public class UserPresenter extends BasePresenter {
    private AppPreferences userStore = MyApplication.getInstance().getPreferences();
    private Api userApi = ApiFactory.create(ApiConfig.USER_API, Api.class);

    public void addGoogleTopics(String topicsType,String topics) {
        // The "cg" argument is fixed; the reply's message is only appended to a local builder, and
        // nothing from it reaches the ToastView, which serves only the subscriber constructor.
        subscribe(userApi.createTopicsByToken("cg", topicsType,topics),new ApiSubscriber<ApiResult>((ToastView) getView()) {
            @Override
            public void onNext(ApiResult s) {
                StringBuilder builder = new StringBuilder();
                builder.append("添加谷歌topics成功!").append(s.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },ResponseTransformers.passThrough());
    }

    //删除谷歌的topics 接口
    public void deleteGoogleTopics(String topicsType,String topics) {
        // Counterpart of addGoogleTopics for removal, with the same fixed "cg" argument and the
        // same local-only use of the reply.
        subscribe(userApi.deleteTopicsByToken("cg", topicsType,topics),new ApiSubscriber<ApiResult>((ToastView) getView()) {
            @Override
            public void onNext(ApiResult s) {
                StringBuilder builder = new StringBuilder();
                builder.append("删除谷歌topics成功!").append(s.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },ResponseTransformers.passThrough());
    }

    public void login(String phone,String sign) {
        // Every UserModel, failed or not, is passed to showUser, so UserView must check success
        // itself; onError only builds a local string after the base handling.
        subscribe(userApi.login(phone,sign), new ApiSubscriber<UserModel>((UserView) getView()) {
            @Override
            public void onNext(UserModel model) {
                ((UserView) getView()).showUser(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                StringBuilder builder = new StringBuilder();
                builder.append("throwable---").append(e);
            }
        }, ResponseTransformers.passThrough());
    }
    //刷新登录
    public void refreshLogin(String refreshToken,String sign){
        // Needs a MarketView as the attached view, since that is the cast used to build the
        // subscriber.
        subscribe(userApi.refreshLogin(refreshToken, sign), new ApiSubscriber<UserModel>((MarketView) getView()) {
            @Override
            public void onNext(UserModel userModel) {
                // Any exception from reading the model or writing preferences is caught and
                // printed below and never reaches onError.
                try{
                    if (userModel.isSuccess()){
                        // On success the login flag is set first, then the access and refresh
                        // tokens are copied from the model's data into preferences.
                        userStore.setLogin(true);
                        userStore.setToken(userModel.getData().getAccessToken());
                        userStore.setRefreshToken(userModel.getData().getRefreshToken());
                    }else if (!userModel.isSuccess() && userModel.getCode().equals("40001")){
                        userStore.setLogin(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                new StringBuilder().append("后台刷新登录请求失败").append(e.toString());
            }
        },ResponseTransformers.passThrough());
    }

    public void register(String phone,String userType,String password) {
        // The register reply goes unchecked to SymbolDetailView.loadSymbolDetail, the same handler
        // updatePassword uses, so that view receives both results through one method.
        subscribe(userApi.register(phone,userType,password), new ApiSubscriber<ApiResult>((SymbolDetailView) getView()) {
            @Override
            public void onNext(ApiResult apiResult) {//注册
                ((SymbolDetailView) getView()).loadSymbolDetail(apiResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },ResponseTransformers.passThrough());
    }

    public void registerToken(Map<String,String> parms) {
        // The parameter map is sent as given; only a successful reply calls clearUser, and
        // failures are ignored.
        subscribe(userApi.registerToken(parms), new ApiSubscriber<RegisterGoogleTokenModel>((UserView) getView()) {
            @Override
            public void onNext(RegisterGoogleTokenModel s) {
                UserView view = (UserView) getView();
                if (s.getSuccess()) {
                    view.clearUser();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.passThrough());
    }
    //发送短信
    public void sendCode(String phone){
        // Requests an SMS code for the given phone with the fixed type "1".
        subscribe(userApi.sendCode(phone,"1"), new ApiSubscriber<ApiResult>((ToastView) getView()) {
            @Override
            public void onNext(ApiResult relpy) {
                ToastView view = (ToastView) getView();
                // Success is shown through the view and failure through ToastUtil directly, so
                // both paths show the server message.
                if (relpy.isSuccess()){
                    view.showToast(relpy.getMessage());
                }else{
                    com.telbetra.common.view.ToastUtil.show(relpy.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.passThrough());
    }

    //极光推送标签的设置
    public void setJPushTags(String tagToken, String refreshToken) {
        // The reply is ignored; only errors reach the base ApiSubscriber handling.
        subscribe(userApi.setJPushTags(tagToken, refreshToken), new ApiSubscriber<Object>((ToastView) getView()) {
            @Override
            public void onNext(Object s) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.passThrough());
    }


    public void loadSysConfig() {
        // Unlike the OpenInterestPresenter version, a failed config here shows its getMsg() text
        // as a toast instead of being dropped.
        subscribe(userApi.sysAppConfig(), new ApiSubscriber<AppConfigModel>((AppConfigView) getView()) {
            @Override
            public void onNext(AppConfigModel appConfigModel) {
                AppConfigView view = (AppConfigView) getView();
                if (appConfigModel.isSuccess()){
                    view.showAppConfig(appConfigModel);
                }else{
                    com.telbetra.common.view.ToastUtil.show(appConfigModel.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ResponseTransformers.passThrough());
    }

    //更新密码
    public void updatePassword(String phone,String newPassword,String smsSign) {
        // Sends phone, new password and SMS sign as given and forwards every reply to
        // loadSymbolDetail without a code check.
        subscribe(userApi.updatePassword(phone,newPassword,smsSign), new ApiSubscriber<ApiResult>((SymbolDetailView) getView()) {
            @Override
            public void onNext(ApiResult apiResult) {
                ((SymbolDetailView) getView()).loadSymbolDetail(apiResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },ResponseTransformers.passThrough());
    }

}
