/*
 * Copies ReportActivity's userStringId and position from the launching intent when the router
 * injects it; each keeps its current field value when its extra is absent.
 */
package com.quavarix.module_user.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    // The bundle lookup is skipped when the intent has no extras; a missing id is only logged, and
    // ReportActivity then closes on the empty id.
    substitute.userStringId = substitute.getIntent().getExtras() == null ? substitute.userStringId : substitute.getIntent().getExtras().getString("userStringId", substitute.userStringId);

    // Check for the presence
    if (null == substitute.userStringId) {
      Log.e("ARouter::", "The field 'userStringId' is null, in class '" + ReportActivity.class.getName() + "!");
    }
    // An absent position leaves the field at its default 0, which ReportActivity treats as
    // invalid.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
