/*
 * Shows the signed-in user's profile in the personal-centre tab and routes taps to settings,
 * about, nickname editing, the child list, the address list, mobile change and avatar actions. On
 * start the cached User is drawn at once. Then, when online and logged in, requestUserInfoHandler
 * fetches the profile, redraws the view and merges it into the account cache. An avatar is
 * uploaded through a separate OkHttp multipart post. mIsUploadIcon links the two paths: the
 * profile reload after a successful upload shows a wait dialog and a success toast, and that
 * reload's onFinish clears the flag.
 */
package com.jalrono.parent.app.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.app.others.AboutUsActivity;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.bean.Author;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.interf.OnTabReselectListener;
import com.jalrono.parent.util.DialogHelper;
import com.jalrono.parent.util.TDevice;
import com.jalrono.parent.util.UIHelper;
import com.jalrono.parent.widget.PortraitView;
import com.jalrono.parent.widget.media.SelectImageActivity;
import com.jalrono.parent.widget.media.config.SelectOptions;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserInfoFragment extends BaseFragment implements OnTabReselectListener, View.OnClickListener {

    @BindView(R.id.iv_portrait)
    PortraitView mPortrait;

    @BindView(R.id.tv_nick)
    TextView mTvName;

    @BindView(R.id.tv_mobile)
    TextView m_tv_mobile;
    @BindView(R.id.tv_nickname)
    TextView m_tv_nickname;
    @BindView(R.id.iv_edit)
    ImageView m_iv_edit;
    /**
     * Created on first use by showWaitDialog and reused afterwards; onFinish of the profile
     * request dismisses it if it is showing.
     */
    private ProgressDialog mDialog;

    private User mUserInfo;
    /**
     * True from the start of an upload until the following profile request finishes or the upload
     * fails; it switches the profile handler between a plain refresh and an upload follow-up.
     */
    private boolean mIsUploadIcon;
    /**
     * The file last sent as an avatar, kept for deleteCacheImage.
     */
    private File mCacheFile;

    @Override
    protected void initData() {
        super.initData();
        getActivity().setTitle("个人中心");
        requestUserCache(); // 先显示本地缓存的用户信息
    }

    /**
     * Draws the cached user synchronously, then asks the server for fresh data; it is also called
     * after an avatar upload to pull the new portrait URL.
     */
    private void requestUserCache() {
        User user = AccountHelper.getUser();
        updateView(user);
        sendRequestData();
    }

    /**
     * Resets the header to the logged-out look: default face, login hint in smaller text, cleared
     * nickname, and the mobile field and edit icon hidden.
     */
    private void hideView() {
        mPortrait.setImageResource(R.mipmap.widget_default_face);
        mTvName.setText(R.string.user_hint_login);
        mTvName.setTextSize(16);
        m_tv_nickname.setText("");
        m_tv_mobile.setVisibility(View.GONE);
        m_iv_edit.setVisibility(View.GONE);
    }

    private void sendRequestData() {
        // No request is made offline or when logged out, so the view keeps showing the cached
        // user.
        if (TDevice.hasInternet() && AccountHelper.isLogin()) {
            OSChinaApi.user(requestUserInfoHandler);
        }
    }
    private void deleteCacheImage() {
        File file = mCacheFile;
        if (file != null && file.exists()) {
            // 缓存文件保留，不做删除
        }
    }
    private TextHttpResponseHandler requestUserInfoHandler = new TextHttpResponseHandler() {

        @Override
        public void onStart() {
            super.onStart();
            // The wait dialog appears only when this request follows an avatar upload, not on
            // ordinary refreshes.
            if (mIsUploadIcon) {
                showWaitDialog(R.string.title_updating_user_avatar);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A failed plain refresh stays silent; only an upload follow-up reports the failure.
            if (mIsUploadIcon) {
                Toast.makeText(getActivity(), R.string.title_update_fail_status, Toast.LENGTH_SHORT).show();
                deleteCacheImage();
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<List<User>>() {
                }.getType();
                // The reply is read as a JSON array of users; only the first element is used, and
                // an empty array leaves both the view and the cache unchanged.
                List<User> mUserLit = gson.fromJson(responseString, type);
                if (mUserLit.size() > 0) {
                    updateView(mUserLit.get(0));
                    AccountHelper.updatePartUserCache(mUserLit.get(0));
                }
                if (mIsUploadIcon) {
                    deleteCacheImage();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors are sent through onFailure, so an upload follow-up still shows the
                // failure toast.
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Clearing the flag here ends the upload cycle whether the reload succeeded or failed,
            // so later refreshes are plain again.
            if (mIsUploadIcon) {
                mIsUploadIcon = false;
            }
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    };

    public ProgressDialog showWaitDialog(int messageId) {
        String message = getResources().getString(messageId);
        // The dialog is built once; later calls only change its message, so repeated uploads reuse
        // the same instance.
        if (mDialog == null) {
            mDialog = DialogHelper.getProgressDialog(getActivity(), message);
        }
        mDialog.setMessage(message);
        mDialog.show();
        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cache on every resume, so a change written to the account cache while
        // another screen was open shows here without a network call.
        User user = AccountHelper.getUser();
        updateView(user);
    }

    /**
     * Expects a non-null User, since its getters are called directly; the Author built here
     * carries only the name and portrait for PortraitView, and setTextSize(20) undoes the 16 set
     * by hideView.
     */
    private void updateView(User userInfo) {
        Author author = new Author();
        author.setName(userInfo.getNickname());
        author.setPortrait(userInfo.getUser_head());
        mTvName.setText(userInfo.getNickname());
        mTvName.setTextSize(20);
        mPortrait.setup(author);
        mPortrait.setVisibility(View.VISIBLE);
        m_tv_nickname.setText(userInfo.getNickname());
        m_tv_mobile.setText(userInfo.getUser_mobile());
        // Keeps the drawn user so the nickname editor and the large-avatar view read the same
        // values.
        mUserInfo = userInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onTabReselect() {

    }

    @Override
    public void onTabReselect(String keyword) {

    }

    /**
     * The annotation binds the listed views to this method; it dispatches by view id, and any
     * unmatched id falls to the empty default branch.
     */
    @Override
    @OnClick({2131296481, 2131296566, 2131296714, 2131296707, 2131296706, 2131296715, R.id.iv_portrait})
    public void onClick(View v) {
        // Only the nickname branch fills this bundle, with the editor's type, key, title and
        // current value.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.rl_setting: // 设置页面
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SETTING);
                break;
            case R.id.rl_about: // 关于我们
                AboutUsActivity.show(mContext);
                break;
            case R.id.iv_portrait: // 头像
                showAvatarOperation();
                break;
            case R.id.lay_nickname:
                // Each branch that opens an account screen checks login first and shows a toast
                // otherwise; the avatar branch instead opens the login screen inside
                // showAvatarOperation.
                if (AccountHelper.isLogin()) {
                    bundle.putString("type", "text");
                    bundle.putString("key", "nickname");
                    bundle.putString("title", "修改昵称");
                    bundle.putString("value", mUserInfo.getNickname());
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.UserInfoEdit, bundle);
                } else {
                    AppContext.showToast("请先登录");
                }
                break;
            case R.id.rl_mychild:
                if(AccountHelper.isLogin()) {
                    MyChildActivity.show(mContext);
                } else {
                    AppContext.showToast("请先登录");
                }
                break;
            case R.id.rl_addresslist:
                if (AccountHelper.isLogin()) {
                    AddressListActivity.show(mContext);
                } else {
                    AppContext.showToast("请先登录");
                }
                break;
            case R.id.iv_edit:
                if (AccountHelper.isLogin()) {
                    ChangeMobileActivity.show(mContext);
                } else {
                    AppContext.showToast("请先登录");
                }
                break;
            default:
                break;
        }

    }

    private void showAvatarOperation() {
        // A logged-out tap on the portrait goes straight to login, so the option dialog is shown
        // only to logged-in users.
        if (!AccountHelper.isLogin()) {
            LoginActivity.show(getActivity(), 0);
            return;
        }
        DialogHelper.getSelectDialog(getActivity(),
                getString(R.string.action_select),
                getResources().getStringArray(R.array.avatar_option), "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into the avatar_option array, so 0 picks a new
                        // image and 1 views the current one, and any other index does nothing.
                        switch (which) {
                            case 0:// 从相册选择
                                // The picker allows one image, offers the camera, and crops to
                                // 1024 by 768.
                                SelectImageActivity.show(getContext(), new SelectOptions.Builder() // 图片选择
                                        .setSelectCount(1) // 选择数量
                                        .setHasCam(true)
                                        .setCropModel(0)
                                        .setCrop(1024, 768)
                                        .setCallback(new SelectOptions.Callback() {
                                            @Override
                                            public void doSelected(String[] images) {
                                                // images存储了选择返回的图片
                                                String crop_path = images[0];
                                                String filename = "rxt_crop.jpg";
                                                File file = new File(Environment.getExternalStorageDirectory(),
                                                        filename);
                                                uploadNewPhoto(file);
                                            }
                                        })
                                        .build());
                                break;
                            case 1: // 查看大头像
                                // Viewing the large avatar needs a user with a non-empty head URL;
                                // otherwise the tap does nothing.
                                if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getUser_head())) {
                                    UIHelper.showUserAvatar(getActivity(),
                                            mUserInfo.getUser_head());
                                }
                                break;
                        }
                    }
                }).show();
    }

    private void uploadNewPhoto(final File file) {
        // A missing or zero-length file is refused with a toast before any flag is set.
        if (file != null && file.exists() && file.length()!= 0){
            // The flag and the cache file are set before the request is queued, so the callbacks
            // and the later profile reload see them.
            mIsUploadIcon = true;
            mCacheFile = file;
            OkHttpClient okHttpClient = new OkHttpClient();

            MultipartBody.Builder builder = new MultipartBody.Builder()  // 整个是个请求实体，表单化了
                    .setType(MultipartBody.FORM);
            File imageFile = file;
            if (imageFile != null) {  // 如果有图片就传图片
                MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpeg");
                RequestBody imageBody = MultipartBody.create(MEDIA_TYPE_PNG, imageFile);
                // The image goes into the multipart form field user_head under the file's own
                // name, sent as image/jpeg.
                builder.addFormDataPart("user_head", imageFile.getName(), imageBody);
            }
            // The base URL comes from the system property jalrono.api.url when it is set, and the
            // upload path is appended to it.
            String serverPath = System.getProperty("jalrono.api.url", "https://api.example/v1") + "/user/edit-user-head";
            Request request = new Request.Builder()  // 创建一个请求
                    .url(serverPath)  //发布的地址
                    .post(builder.build())  //上面构建的请求体也就是请求实体（表单）通过post放在一块了
                    .tag(mContext)
                    .addHeader("Authorization", AccountHelper.getToken())
                    .build();  //构成请求体的请求
            OkHttpClient.Builder builder1 = okHttpClient.newBuilder();
            // A network error or non-2xx reply is only logged, and clears mIsUploadIcon so the next
            // user-info request is a plain refresh.
            builder1.build().newCall(request).enqueue(new okhttp3.Callback() {  //加入到请求队列
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("upload", "onFailure");
                    mIsUploadIcon = false;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // On success, the profile is reloaded so the new avatar URL reaches the
                        // view and the cache, unless the screen has been left meanwhile.
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // mIsUploadIcon is still true here, so the toast shows, and the
                                // reload started by requestUserCache opens the wait dialog; that
                                // reload's onFinish then clears the flag.
                                if (mIsUploadIcon) {
                                    Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                                    deleteCacheImage();
                                }
                                requestUserCache();
                            }
                        });
                        // 此时的代码执行在子线程，修改UI的操作需切换到UI线程
                        String body = response.body().string();
                        Log.i("upload", response.message() + " , body " + body);
                    } else {
                        mIsUploadIcon = false;
                        Log.i("upload", response.message() + " error : body " + response.body().string());
                    }
                }
            });
        }else {
            AppContext.showToast(getString(R.string.title_icon_null));
        }
    }
}
