/*
 * Holds a message fragment's binding and its PushMessage list, both supplied after construction
 * through setters; no method here reads either field.
 */
package com.calnevo.screenbarrage.viewmodel;

import android.content.Context;

import com.calnevo.screenbarrage.databinding.FragmentMessageBinding;
import com.calnevo.screenbarrage.model.PushMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageViewModel extends BaseViewModel {
    private FragmentMessageBinding mBinding;
    private List<PushMessage> mMessageList = new ArrayList<>();

    public MessageViewModel(Context context) {
        super(context);
    }

    public void setBinding(FragmentMessageBinding binding) {
        mBinding = binding;
    }

    /**
     * Replaces the default empty list with the caller's list instead of copying its contents.
     */
    public void setMessageList(List<PushMessage> messageList) {
        mMessageList = messageList;
    }
}
