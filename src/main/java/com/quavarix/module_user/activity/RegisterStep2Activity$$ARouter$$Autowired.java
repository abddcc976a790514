/*
 * Copies the launching intent's "loginResponse" extra into RegisterStep2Activity when the router
 * injects it, and logs an error if the extra is missing so that the activity's own null check can
 * close the screen.
 */
package com.quavarix.module_user.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.remote.model.Product;

public class RegisterStep2Activity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterStep2Activity substitute = (RegisterStep2Activity)target;
    // An absent extra gives null here, while an extra of another Serializable type throws
    // ClassCastException at this cast.
    substitute.loginResponse = (Product)substitute.getIntent().getSerializableExtra("loginResponse");

    // Check for the presence
    if (null == substitute.loginResponse) {
      Log.e("ARouter::", "The field 'loginResponse' is null, in class '" + RegisterStep2Activity.class.getName() + "!");
    }}
}
