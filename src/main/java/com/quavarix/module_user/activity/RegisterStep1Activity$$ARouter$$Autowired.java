/*
 * Sets RegisterStep1Activity's loginResponse from the launching intent's "loginResponse"
 * serializable extra, cast to Product. Without that extra the field is null, which the activity
 * treats as a new sign-up.
 */
package com.quavarix.module_user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.remote.model.Product;

@SuppressWarnings("ALL")
public class RegisterStep1Activity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterStep1Activity substitute = (RegisterStep1Activity)target;
    substitute.loginResponse = (Product) substitute.getIntent().getSerializableExtra("loginResponse");
  }
}
