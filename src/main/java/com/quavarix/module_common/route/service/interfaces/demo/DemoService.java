/*
 * ARouter provider contract whose single method shows a dialog with a message, using the given
 * activity and fragment manager.
 */
package com.quavarix.module_common.route.service.interfaces.demo;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DemoService extends IProvider {

    void showDialog(Activity activity, FragmentManager fragmentManager, String msg);

}
