/*
 * Empty ARouter provider interface that declares nothing beyond IProvider.
 */
package com.quavarix.module_common.route.service.interfaces.home;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HomeService extends IProvider {

}
