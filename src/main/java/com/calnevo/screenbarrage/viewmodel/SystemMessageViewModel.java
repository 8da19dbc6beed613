/*
 * Loads the logged-in user's pushed messages from Bmob one page at a time and opens a detail
 * screen when one is tapped. getMessage fills mMessageList and then calls loadComplete, which
 * refreshes the adapter and stops the pull-to-refresh view. onItemClick reads the same list by
 * position. It maps the message's sub type to an integer code, then maps that code to an Intent
 * built from the message's extra string or its JSON body. The page counter is shared between calls
 * and moves forward only after a successful load.
 */
package com.calnevo.screenbarrage.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.calnevo.screenbarrage.activity.DynamicDetailActivity;
import com.calnevo.screenbarrage.activity.HWSortDetailActivity;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.activity.PKCommentDetailActivity;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.databinding.FragmentMessageBinding;
import com.calnevo.screenbarrage.listener.OnItemClickListener;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.PushMessage;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SystemMessageViewModel extends BaseViewModel implements OnItemClickListener{

    /**
     * Backing list for both the adapter and click lookups: getMessage appends to it or replaces
     * its contents, and onItemClick indexes it by position. setMessageList swaps the reference
     * rather than copying entries.
     */
    private List<PushMessage> mMessageList = new ArrayList<>();

    Gson mGson;

    /**
     * Page size and zero-based page index. The query skips limit * page rows, so page 2 fetches
     * rows 41 to 60 of the newest-first order.
     */
    private int limit = 20;
    private int page;

    private FragmentMessageBinding mBinding;

    public SystemMessageViewModel(Context context, FragmentMessageBinding binding) {
        super(context);
        mBinding = binding;
        mGson = new Gson();
    }

    public void setMessageList(List<PushMessage> messages) {
        mMessageList = messages;
    }

    /**
     * A refresh sets page back to 0 but clears the list only inside the callback, so old items
     * stay visible until the new page arrives. A load-more keeps page and appends.
     */
    public void getMessage(final boolean refresh){
        if (refresh) page = 0;
        BmobQuery<PushMessage> query = new BmobQuery<>();
        // Only messages whose target_id equals the current user's uuid are fetched, newest first,
        // with each message's sender included in the result.
        query.addWhereEqualTo("target_id", mUserBmob.getUuid());
        query.include("sender");
        query.setLimit(limit);
        query.setSkip(limit * page);
        query.order("-createdAt");
        query.findObjects(new FindListener<PushMessage>() {
            @Override
            public void done(List<PushMessage> list, BmobException e) {
                if (list != null) {
                    // A full page is treated as a sign that more may exist. With limit 20, a page
                    // of exactly 20 keeps load-more enabled; if nothing remains, the next call
                    // returns an empty list and turns it off.
                    final boolean more = list.size() >= limit;
                    if (refresh) mMessageList.clear();
                    mMessageList.addAll(list);
                    loadComplete(more);
                    // page advances only on success. A failed request (null list) leaves the list
                    // untouched and retries the same page next time.
                    page++;
                } else {
                    loadComplete(false);
                }
            }
        });
    }

    /**
     * Reached from both the success and failure paths, so the refresh and load-more indicators
     * stop either way. more decides whether load-more stays enabled.
     */
    private void loadComplete(boolean more) {
        mAdapterWithHF.notifyDataSetChanged();
        mBinding.pullToRefresh.setRefreshCompleted();
        mBinding.pullToRefresh.setLoadMoreCompleted(more);
    }

    @Override
    public void onItemClick(int position) {
        PushMessage pushMessage = mMessageList.get(position);
        String message_type = pushMessage.getSub_type();
        Intent intent = null;
        Bundle bundle = null;
        int type = -1;
        // Unrecognised sub types keep code -1, which the second switch ignores.
        switch (message_type){
            case "DYNAMIC_CREATE" :
                type = 1;
                break;
            case "DYNAMIC_COMMENT" :
                type = 2;
                break;
            case "DYNAMIC" :
                type = 0;
                break;
            case "DYNAMIC_RECOMMENT" :
                type = 3;
                break;
            case "DYNAMIC_DELETE" :
                type = 4;
                break;
            case "DYNAMIC_REPORT" :
                type = 5;
                break;
            case "DYNAMIC_LIKE" :
                type = 6;
                break;
            case "DYNAMIC_TOP" :
                type = 7;
                break;
            case "DYNAMIC_RECOMMEND" :
                type = 8;
                break;
            case "SORT_LIKE" :
                type = 9;
                break;
            case "PK_COMMENT" :
                type = 10;
                break;
            case "PK_COMMENT_RE" :
                type = 11;
                break;
            case "PK_YOU" :
                type = 12;
                break;
            default:
                break;
        }

        // types 0 and 4 open nothing
        switch (type){
            // Codes 1 to 3 and 5 to 8 all open the dynamic detail screen, passing the message
            // extra as DYNAMIC_ID.
            case 1 :
                intent = new Intent(mContext, DynamicDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("DYNAMIC_ID", pushMessage.getExtra());
                break;
            case 2 :
                intent = new Intent(mContext, DynamicDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("DYNAMIC_ID", pushMessage.getExtra());
                break;
            case 3 :
                intent = new Intent(mContext, DynamicDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("DYNAMIC_ID", pushMessage.getExtra());
                break;
            case 5 :
                intent = new Intent(mContext, DynamicDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("DYNAMIC_ID", pushMessage.getExtra());
                break;
            case 6 :
                intent = new Intent(mContext, DynamicDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("DYNAMIC_ID", pushMessage.getExtra());
                break;
            case 7 :
                intent = new Intent(mContext, DynamicDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("DYNAMIC_ID", pushMessage.getExtra());
                break;
            case 8 :
                intent = new Intent(mContext, DynamicDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("DYNAMIC_ID", pushMessage.getExtra());
                break;
            case 9 :
                // Sort likes carry the sort as JSON in the body and its sort type in the extra.
                // Gson returns null for a null or empty body, and in that case the main screen
                // opens instead.
                HWSort sort = mGson.fromJson(pushMessage.getBody(),
                        HWSort.class);
                String type_sort = pushMessage.getExtra();
                if (sort != null) {
                    intent = new Intent(mContext, HWSortDetailActivity.class);
                    intent.putExtra("SORT_TYPE", type_sort);
                    intent.putExtra("SORT", sort);
                } else {
                    intent = new Intent(mContext, MainActivity.class);
                }
                // An empty bundle is still created so the shared putExtras call below has one.
                bundle = new Bundle();
                break;
            case 10 :
                // PK comment, reply and challenge messages carry a PKRecord as JSON. If it parses
                // to null, no intent is made and the tap does nothing.
                PKRecord pkRecord =
                        mGson.fromJson(pushMessage.getBody(), PKRecord.class);
                if (pkRecord != null) {
                    intent = new Intent(mContext, PKCommentDetailActivity.class);
                    intent.putExtra("PK_RECORD", pkRecord);
                    bundle = new Bundle();
                }
                break;
            case 11 :
                PKRecord pkRecord_re =
                        mGson.fromJson(pushMessage.getBody(), PKRecord.class);
                if (pkRecord_re != null) {
                    intent = new Intent(mContext, PKCommentDetailActivity.class);
                    intent.putExtra("PK_RECORD", pkRecord_re);
                    bundle = new Bundle();
                }
                break;
            case 12 :
                PKRecord pkRecord_you =
                        mGson.fromJson(pushMessage.getBody(), PKRecord.class);
                if (pkRecord_you != null) {
                    intent = new Intent(mContext, PKDetailActivity.class);
                    intent.putExtra("PK_RECORD", pkRecord_you);
                    bundle = new Bundle();
                }
                break;
            default:
                break;
        }

        // Every branch that creates an intent also creates a bundle, so putExtras receives a
        // bundle here. An intent left null means nothing starts.
        if (intent != null){
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}
