/*
 * Shows one dynamic post as a header above a pull-to-refresh list of its comments, and lets the
 * user like it, comment on it, open its images, its author or its PK record. onCreate reads the
 * dynamic or its id from the intent, bumps the server read count, builds the presenter, then the
 * list, and binds the header at once if a full dynamic was passed. Each refresh reloads the
 * dynamic and the first comments through the presenter, which is handed both bindings and this
 * activity's comments list. bindDynamic fills the header and can run many times. When the dynamic
 * is deleted, a Message goes back to the list screen through a Messenger from the intent before
 * this screen closes.
 */
package com.calnevo.screenbarrage.activity;

import android.graphics.drawable.Drawable;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.binding.BarrageInputBinding;
import com.calnevo.screenbarrage.binding.DynamicDetailBinding;
import com.calnevo.screenbarrage.dialog.DynamicActionDialog;
import com.calnevo.screenbarrage.adapter.CommentAdapter;
import com.calnevo.screenbarrage.presenter.DynamicDetailPresenter;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.ImageLoader;
import com.calnevo.screenbarrage.util.TimeFormatter;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicDetailActivity extends HWBaseActivity implements View.OnClickListener {
    private BarrageInputBinding binding;
    private DynamicDetailBinding headerBinding;
    /**
     * The same list object is given to both the presenter and the adapter, so comments the
     * presenter adds show up in the adapter without copying.
     */
    private List<Comment> comments = new ArrayList<>();
    private DynamicDetailPresenter presenter;
    private Messenger listMessenger;
    /**
     * Null until the intent carries a full dynamic or bindDynamic runs; until then dynamicId is
     * the only handle on the post.
     */
    private Dynamic currentDynamic;
    private View headerView;
    private CommentAdapter commentAdapter;
    private HeaderViewAdapter wrapperAdapter;
    private String dynamicId ;

    private void setupToolbar() {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
    }

    /**
     * Must run after the presenter and headerView exist, since both are used here, and before
     * bindDynamic, which calls commentAdapter.setDynamic.
     */
    private void setupList() {
        binding.recyclerView.setLinearLayout();
        commentAdapter = new CommentAdapter(currentUser, comments, presenter);

        // Wraps the comment adapter so the dynamic header scrolls as the first row of the same
        // list.
        wrapperAdapter = new HeaderViewAdapter(commentAdapter);
        wrapperAdapter.addHeaderView(headerView);

        binding.recyclerView.setAdapter(wrapperAdapter);
        binding.recyclerView.setOnPullListener(new PullLoadMoreRecyclerView.PullListener() {
            @Override
            public void onRefresh() {
                // Before any dynamic is bound, the refresh falls back to the id from the intent;
                // after that it uses the bound dynamic's object id.
                if (currentDynamic == null) {
                    presenter.loadDynamic(dynamicId);
                } else {
                    presenter.loadDynamic(currentDynamic.getObjectId());
                }

                // Refresh passes true and load-more passes false, so the presenter can tell a
                // fresh first page from a following one.
                presenter.loadComments(true);
            }

            @Override
            public void onLoadMore() {
                presenter.loadComments(false);
            }
        });

        presenter.setAdapter2(wrapperAdapter);

        binding.recyclerView.setRefreshEnable(true);
        binding.recyclerView.setLoadMoreEnable(true);
        binding.recyclerView.setAutoLoadMoreEnable(true);
        // Asks the list to refresh on open, so the dynamic and comments are fetched even when only
        // an id was passed.
        binding.recyclerView.autoRefresh();

        binding.txtTotal.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
    }

    /**
     * Parses createdAt strings of the form year-month-day hour:minute:second; one instance is
     * reused for every bind.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * Does nothing when no user is logged in. Otherwise it scans the app-wide like list for this
     * dynamic for a like made by the current user on this object: if one is found it is cancelled,
     * if none is found the presenter adds a like.
     */
    private void toggleLike() {
        if (currentUser != null) {
            Like findLike = null;
            if (HWApplication.getInstance().getLikeList(currentDynamic.getObjectId()) != null && currentUser != null) {
                for (Like like : HWApplication.getInstance().getLikeList(currentDynamic.getObjectId())) {
                    if (like.getWhoLikeUserId().equals(currentUser.getObjectId()) && like.getLikeObjectId().equals(currentDynamic.getObjectId())) {
                        findLike = like;
                        break;
                    }
                }
            }

            if (findLike != null) {
                presenter.cancelLike(findLike);
            } else {
                presenter.toggleLike();
            }
        }
    }

    /**
     * Set on the first bind that has images, so later binds (for example after each refresh) do
     * not add the image views a second time; image changes after that are not redrawn.
     */
    boolean imagesLoaded = false;

    /**
     * Fills every part of the header from the given dynamic and wires its click handlers; safe to
     * call again on refresh because each view's text, visibility and listener are set anew.
     */
    @SuppressLint("DefaultLocale")
    public void bindDynamic(final Dynamic dynamic) {
        currentDynamic = dynamic;
        // Keeps the comment adapter pointing at the same dynamic the header shows.
        commentAdapter.setDynamic(currentDynamic);

        Date date = new Date();
        // If the date cannot be parsed, date keeps its value of the current time, so the post is
        // shown as just created.
        try {
            date = dateFormat.parse(dynamic.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dynamic.getAuthor() != null) {
            headerBinding.imgAvatar.setVisibility(View.VISIBLE);
            headerBinding.txtNickname.setVisibility(View.VISIBLE);
            headerBinding.txtNickname.setText(dynamic.getAuthor().getNickName());
            if (dynamic.getAuthor().getHeaderAvatar() != null) {
                ImageLoader.loadUrl(dynamic.getAuthor().getHeaderAvatar(), headerBinding.imgAvatar);
            }
            headerBinding.imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the author's home screen, passing the author's object id under
                    // USER_OBJECT_ID.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("USER_OBJECT_ID", dynamic.getAuthor().getObjectId());

                    Intent intent = new Intent(view.getContext(), HWUserHomeActivity.class);
                    intent.putExtras(bundle);
                    view.getContext().startActivity(intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the header layout spaced the same when the author
            // is missing.
            headerBinding.imgAvatar.setVisibility(View.INVISIBLE);
            headerBinding.txtNickname.setVisibility(View.INVISIBLE);
        }

        // Filled icon when the current user's like is in the app-wide list, border icon otherwise;
        // with no user logged in the icon keeps whatever it showed before.
        if (currentUser != null) {
            Like findLike = null;
            if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
                for (Like like : HWApplication.getInstance().getLikeList(dynamic.getObjectId())) {
                    if (like.getWhoLikeUserId().equals(currentUser.getObjectId()) && like.getLikeObjectId().equals(dynamic.getObjectId())) {
                        findLike = like;
                        break;
                    }
                }
            }

            if (findLike != null) {
                headerBinding.imgLike.setImageResource(R.drawable.ic_favoriates);
            } else {
                headerBinding.imgLike.setImageResource(R.drawable.ic_favoriate_border);
            }
        }

        if (StringUtils.isEmpty(dynamic.getContent())) {
            headerBinding.txtContent.setVisibility(View.GONE);
        } else {
            headerBinding.txtContent.setVisibility(View.VISIBLE);
        }

        headerBinding.txtLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLike();
            }
        });

        headerBinding.imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLike();
            }
        });

        // The count is the size of the app-wide like list for this dynamic: 3 likes shows "3"; a
        // null or empty list sets "0" and hides the count.
        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null   && HWApplication.getInstance().getLikeList(dynamic.getObjectId()).size() > 0) {
            headerBinding.txtLikeCount.setText(String.format("%d", HWApplication.getInstance().getLikeList(dynamic.getObjectId()).size()));
            headerBinding.txtLikeCount.setVisibility(View.VISIBLE);
        } else {
            headerBinding.txtLikeCount.setText(String.format("%d", 0));
            headerBinding.txtLikeCount.setVisibility(View.GONE);
        }

        // A null comment count shows the label alone; a count of 5 appends "5" after two spaces.
        if (dynamic.getCommentCount() == null) {
            headerBinding.txtCommentCount.setText("评论");
        } else {
            headerBinding.txtCommentCount.setText(String.format("评论  %d", dynamic.getCommentCount()));
        }

        // A null read count is shown as 0 rather than leaving the label out.
        if (dynamic.getReadCount() == null) {
            headerBinding.txtReadCount.setText(String.format("阅读  %d", 0));
        } else {
            headerBinding.txtReadCount.setText(String.format("阅读  %d", dynamic.getReadCount()));
        }

        headerBinding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets this dynamic and a listener; only deletion has an effect here,
                // and reporting leaves the screen as it is.
                new DynamicActionDialog(DynamicDetailActivity.this, dynamic,
                        new DynamicActionDialog.DynamicActionListener() {
                            @Override
                            public void onDynamicDeleted(Dynamic dynamic) {
                                // Tell the list screen that this dynamic is gone
                                if (listMessenger != null) {
                                    // what = 1 with the dynamic as obj is the signal the list
                                    // screen receives for a deleted item; if no Messenger was
                                    // passed, the screen just closes.
                                    Message msg = Message.obtain();
                                    msg.obj = currentDynamic;
                                    msg.what = 1;
                                    try {
                                        listMessenger.send(msg);
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                }

                                finish();
                            }

                            @Override
                            public void onDynamicReported(Dynamic dynamic) {

                            }
                        });

            }
        });

        headerBinding.txtContent.setText(dynamic.getContent());
        headerBinding.txtTime.setText(TimeFormatter.format2(date.getTime(), false));

        if (dynamic.getImages() != null && dynamic.getImages().length > 0) {
            headerBinding.layoutImages.setVisibility(View.VISIBLE);

            // Inflates one item per non-null BmobFile; imageUrls gathers their URLs so each image
            // can open the browser on the full set.
            if (!imagesLoaded) {
                headerBinding.layoutImages.removeAllViews();
                imagesLoaded = true;
                List<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < dynamic.getImages().length; i++) {
                    BmobFile bmobFile = dynamic.getImages()[i];
                    if (bmobFile != null) {
                        View v = getLayoutInflater().inflate(R.layout.dynamic_image_item, null);
                        // position is the index in the images array, captured for this item's
                        // click handler.
                        final int position = i;
                        final ImageView imageView = (ImageView) v.findViewById(R.id.image);
                        imageUrls.add(bmobFile.getUrl());

                        Glide.with(this)
                                .load(bmobFile.getUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object s, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    // Resize the image view to keep the picture's aspect ratio
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                        int imageWidth = resource.getIntrinsicWidth();
                                        int imageHeight = resource.getIntrinsicHeight();
                                        int viewWidth = imageView.getWidth();
                                        params.height = viewWidth * imageHeight / imageWidth;
                                        imageView.setLayoutParams(params);
                                        return false;
                                    }
                                }).fitCenter().into(imageView);

                        // Opens the image browser with all collected URLs under pre_image and this
                        // item's index under pre_image_position.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("pre_image", (ArrayList<String>) imageUrls);
                                bundle.putInt("pre_image_position", position);

                                Intent intent = new Intent(DynamicDetailActivity.this, ImageBrowserActivity.class);
                                intent.putExtras(bundle);
                                view.getContext().startActivity(intent);
                            }
                        });
                        headerBinding.layoutImages.addView(v);
                    }
                }
            }
        } else {
            headerBinding.layoutImages.setVisibility(View.GONE);
        }

        if (currentDynamic.getpKRecord() != null) {
            final PKRecord pkRecord = currentDynamic.getpKRecord();
            headerBinding.layoutPk.setVisibility(View.VISIBLE);
            headerBinding.layoutPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the PK record itself and its type, which the detail screen reads
                    // under SORT_TYPE.
                    Intent intent = new Intent(view.getContext(), PKDetailActivity.class);
                    intent.putExtra("PK_RECORD", pkRecord);
                    intent.putExtra("SORT_TYPE", pkRecord.getType());
                    view.getContext().startActivity(intent);
                }
            });

            // Only TYPE_TODAY records show a status; any other type is labelled as a total-amount
            // PK and its status is hidden.
            if (pkRecord.getType().equals("TYPE_TODAY")) {
                headerBinding.txtPkType.setText("PK类型:单日");
                headerBinding.txtPkStatus.setVisibility(View.VISIBLE);

                // A daily PK counts as ongoing only when its pkTime equals the start of today
                // exactly; any other day is shown as ended.
                if (pkRecord.getPkTime().longValue() == DayBounds.startOfToday()) {
                    headerBinding.txtPkStatus.setText("进行中");
                } else {
                    headerBinding.txtPkStatus.setText("已结束");
                }

            } else {
                headerBinding.txtPkType.setText("PK类型:总量");
                headerBinding.txtPkStatus.setVisibility(View.GONE);
            }
        } else {
            headerBinding.layoutPk.setVisibility(View.GONE);
        }
    }

    boolean isBusy = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.txt_send:
                presenter.submitComment();
                break;

            case R.id.img_cancel:
                // Cancelling drops the comment being replied to and hides the keyboard from the
                // input field.
                presenter.clearReplyTarget();
                hideKeyboard(binding.editText);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_dynamic_detail);
        // The header is inflated and bound apart from the activity layout because it is placed in
        // the list as a header row.
        headerView = getLayoutInflater().inflate(R.layout.header_dynamic_detail, null);
        headerBinding = android.databinding.DataBindingUtil.bind(headerView);
        // The caller may pass a full dynamic under DYNAMIC, only an id under DYNAMIC_ID, or both;
        // code below handles either case.
        currentDynamic = (Dynamic) getIntent().getSerializableExtra("DYNAMIC");
        dynamicId = getIntent().getStringExtra("DYNAMIC_ID");
        // Increment the read counter on the server
        if(currentDynamic!=null) {
            // A fresh object carries only the read-count change, so the update for this object id
            // does not send the other fields of the passed dynamic.
            Dynamic dto = new Dynamic();
            dto.setReadCount(currentDynamic.getReadCount());
            // increment asks the server to add one to readCount instead of writing a value
            // computed on the phone. The result is ignored in the empty callback.
            dto.increment("readCount");
            dto.update(currentDynamic.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {

                }
            });
        }
        else
        {
            // With only an id, the same increment is sent for dynamicId.
            Dynamic dto = new Dynamic();
            dto.increment("readCount");
            dto.update(dynamicId, new UpdateListener() {
                @Override
                public void done(BmobException e) {

                }
            });
        }
        // Used only when the dynamic is deleted, to notify the list screen.
        listMessenger = getIntent().getParcelableExtra("DYNAMIC_LIST_MESSENGER");
        // The presenter gets whichever of currentDynamic and dynamicId is present, plus the input
        // binding; the header binding and the shared comments list are passed next, before
        // setupList uses the presenter.
        presenter = new DynamicDetailPresenter(this, currentDynamic, dynamicId,binding);
        presenter.setComments(comments);
        presenter.setBinding(headerBinding);

        setupToolbar();
        setupList();

        // With only an id, the header stays empty until the first refresh loads the dynamic.
        if (currentDynamic != null) {
            bindDynamic(currentDynamic);
        }
    }

}
