package com.gardenor.account.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Field injector for PermissionDetailActivity's @Autowired fields, which
 * ARouter.getInstance().inject(activity) finds by this class name. An extra that is missing keeps
 * the field's current value.
 */
public class PermissionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PermissionDetailActivity substitute = (PermissionDetailActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
