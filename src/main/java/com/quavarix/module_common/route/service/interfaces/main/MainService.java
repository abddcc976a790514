/*
 * Empty ARouter provider interface that declares nothing beyond IProvider.
 */
package com.quavarix.module_common.route.service.interfaces.main;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainService extends IProvider {

}
