/*
 * Copies the "userStringId" extra from the target activity's launch intent into its userStringId
 * field. The field keeps its current value when the intent has no extras or lacks that key, and if
 * it still ends up null an error is logged instead of throwing.
 */
package com.quavarix.module_user.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserDetailActivity substitute = (UserDetailActivity)target;
    substitute.userStringId = substitute.getIntent().getExtras() == null ? substitute.userStringId : substitute.getIntent().getExtras().getString("userStringId", substitute.userStringId);
    if (null == substitute.userStringId) {
      Log.e("ARouter::", "The field 'userStringId' is null, in class '" + UserDetailActivity.class.getName() + "!");
    }
  }
}
