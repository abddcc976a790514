/*
 * Copies the "goods" string extra of PayActivity's launching intent into goodStr. The field keeps
 * its current value when the intent has no extras or no such key.
 */
package com.quavarix.module_user.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class PayActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    substitute.goodStr = substitute.getIntent().getExtras() == null ? substitute.goodStr : substitute.getIntent().getExtras().getString("goods", substitute.goodStr);
    // Only logs; PayActivity.onCreate then finishes the screen when goodStr is null or empty.
    if (null == substitute.goodStr) {
      Log.e("ARouter::", "The field 'goodStr' is null, in class '" + PayActivity.class.getName() + "!");
    }
  }
}
