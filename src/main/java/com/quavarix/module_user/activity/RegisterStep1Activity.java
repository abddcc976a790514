/*
 * First sign-up screen, where the user picks gender from a radio group and age between 18 and 99.
 * Continue takes one of two paths. With no loginResponse it creates an account, logs in to the
 * chat service with the returned credentials, saves the login, posts SessionAction.LOGIN and opens
 * the main screen. With a loginResponse it sends age and gender, writes them into that Product and
 * opens step 2. registered marks a finished new sign-up so that finish() uses the fade animation.
 */
package com.quavarix.module_user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_user.databinding.UserActivityRegisterStep1Binding;

import app.core.base.manager.AppManager;
import app.core.base.util.ClickUtils;
import app.core.base.ui.toast.ToastUtils;
import app.api.model.request.ActivityRequest;
import app.api.model.request.ItemRequest;
import app.response.BasicResponse;
import app.remote.model.Product;
import app.remote.model.UserProfile;
import app.auth.SessionAction;
import app.core.common.callback.Callback;
import app.net.callback.RequestCallback2;
import app.browser.UserManager;
import app.user.Resources;
import app.api.service.ServiceApi;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/register/step1/activity", name = "Register Step 1")
public class RegisterStep1Activity extends BaseActivity<UserActivityRegisterStep1Binding> implements View.OnClickListener {

    /**
     * Null selects account creation in onClick; a value selects the profile update that leads to
     * step 2.
     */
    @Autowired(name = "loginResponse", desc = "Login Response")
    public Product loginResponse;

    /**
     * Stays 1 until a radio button is checked; afterwards it comes from the checked button's tag
     * and is sent to the server as a string.
     */
    public int gender = 1;
    /**
     * Also the picker's starting value, and updated from every picker change.
     */
    public int age = 25;

    /**
     * Set only after chat login succeeds for a new account.
     */
    public boolean registered;

    private void initView() {
        binding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every radio button's tag must hold an integer string, or parseInt throws.
                View radioButton = binding.getRoot().findViewById(checkedId);
                gender = Integer.parseInt(radioButton.getTag().toString());
            }
        });

        // 构建一个字符串数组，值从18到99
        String[] values = new String[82];
        // Index i shows 18 + i, so index 0 shows "18" and index 81 shows "99", one label for each
        // value from the minimum to the maximum.
        for (int i = 0; i < values.length; i++) {
            values[i] = "" + (18 + i);
        }
        binding.agePicker.setDisplayedValues(values);
        binding.agePicker.setMinValue(18);
        binding.agePicker.setMaxValue(99);
        binding.agePicker.setValue(age);
        // newVal is the picker value itself within 18..99, so it is stored directly as the age.
        binding.agePicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                age = newVal;
            }
        });
    }

    private void registerAccount() {
        showLoading();
        // The returned Product supplies the owner's phone and its subtitle as chat login
        // credentials, and is saved as the login result on success.
        ServiceApi.fetchCertificateDetail(this, new ItemRequest(age, String.valueOf(gender)), new Callback<BasicResponse<Product>>(this) {
            @Override
            public void onSuccess(retrofit2.Response<BasicResponse<Product>> response) {
                super.onSuccess(response);
                // When no chat service is found by this route, loading is hidden and registration
                // goes no further.
                ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(RegisterStep1Activity.this);
                if (chatService != null) {

                    chatService.login(response.body().getData().getOwner().getPhone(), response.body().getData().getSubtitle(), new RequestCallback2() {
                        @Override
                        public void onSuccess() {
                            // Set before navigating, so the finish that follows arrival at the
                            // main screen uses the fade animation.
                            registered = true;

                            Product loginData = response.body().getData();
                            UserManager.getInstance().saveLoginResult(loginData, false);
                            EventBus.getDefault().post(SessionAction.LOGIN);
                            ARouter.getInstance()
                                    .build("/main/activity")
                                    .navigation(RegisterStep1Activity.this, new NavigationCallback() {
                                        @Override
                                        public void onFound(Postcard postcard) {

                                        }

                                        @Override
                                        public void onLost(Postcard postcard) {

                                        }

                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // finishAll runs only after the main screen has
                                            // arrived, closing the sign-up screens behind it, this
                                            // one included.
                                            AppManager.getInstance().finishAll();
                                        }

                                        @Override
                                        public void onInterrupt(Postcard postcard) {

                                        }
                                    });
                            hideLoading();
                        }

                        @Override
                        public void onFailed(int errCode) {
                            hideLoading();
                            ToastUtils.makeText(RegisterStep1Activity.this, getString(Resources.Strings.user_register_step_1_register_failed)).show();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            // An exception only hides loading and shows no message.
                            hideLoading();
                        }
                    });
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                hideLoading();
            }

            // Loading is not hidden here, because the server callback ends before the chat login
            // finishes; each chat callback and the missing-service branch hide it instead.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Sends age and gender, then copies age into the owner's score and gender into its intro, sets
     * favorite and passes the updated Product to step 2. This screen stays open behind step 2.
     */
    private void saveStep1Info() {
        showLoading();
        ServiceApi.removeEntry(this, new ActivityRequest(age, String.valueOf(gender)), new Callback<BasicResponse<Void>>(this) {
            @Override
            public void onSuccess(retrofit2.Response<BasicResponse<Void>> response) {
                super.onSuccess(response);
                UserProfile account = loginResponse.getOwner();
                account.setScore(age);
                account.setIntro(String.valueOf(gender));
                loginResponse.setOwner(account);
                loginResponse.setFavorite(true);
                ARouter.getInstance()
                        .build("/user/register/step2/activity")
                        .withSerializable("loginResponse", loginResponse)
                        .navigation(RegisterStep1Activity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The fade runs after super.finish() and only for a finished new sign-up; other exits keep
        // the default transition.
        if (registered) {
            overridePendingTransition(Resources.Anim.common_activity_fade_in, Resources.Anim.common_activity_fade_out);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast are dropped, so a double tap on continue can't send two
        // requests.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == Resources.Id.iv_back) {
            finish();
        } else if (v.getId() == Resources.Id.btn_continue) {
            if (loginResponse == null) {
                registerAccount();
            } else {
                saveStep1Info();
            }
        } else if (v.getId() == Resources.Id.tv_login) {
            // The login link opens account login and closes this screen without the fade.
            ARouter.getInstance().build("/user/login/account/activity").navigation(this);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills loginResponse from the intent before any click can choose between the two continue
        // paths.
        ARouter.getInstance().inject(this);
        initView();
    }

    @Override
    public UserActivityRegisterStep1Binding createBinding() {
        return UserActivityRegisterStep1Binding.inflate(getLayoutInflater());
    }
}
