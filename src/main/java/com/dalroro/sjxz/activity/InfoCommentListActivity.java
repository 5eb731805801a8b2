/*
 * Shows the paged comment list for one news item, identified by the zx_id extra, and lets the user
 * post comments or replies. initView makes this activity the RxjavaNetHelper result listener and
 * then requests page 1. Pull-to-refresh, the error view's reload and a successful add-comment
 * response all reset page to 1 and request again. Scrolling to the last row while idle asks for
 * the next page, but only while the server's hasNext is non-zero. onResult branches on action code
 * 901 (list) or 903 (add comment) and merges each list page into mList, the list that
 * ItemInfoAdapter shows. Comments are sent through saveComment or through the popup from
 * openWindowComment, while commentDialog passes the reply target and token to
 * ZXCommentDialogFragment.
 */
package com.dalroro.sjxz.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.ItemInfoAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.fragment.dialogfragment.ZXCommentDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunComment;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunAddCommentResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCommentListResponse;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.SoftInputUtil;
import com.dalroro.sjxz.utils.ToastUtils;
import com.dalroro.sjxz.utils.TokenFailUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InfoCommentListActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.comment_rl)
    RecyclerView commentRl;
    @BindView(R.id.comment_srl)
    SmartRefreshLayout commentSrl;
    @BindView(R.id.fab_info_comment)
    FloatingActionButton fabInfoComment;
    @BindView(R.id.sl_comment_state)
    StateLayout slCommentState;
    private RxjavaNetHelper netHelper;
    /**
     * Read once in initView and then used for every list and add-comment request on this screen.
     */
    private String token;
    /**
     * Taken from the intent in initView, and 0 when the extra is missing.
     */
    private long zxId;
    public static final String ZX_ID = "zx_id";
    public static final String ZX_TITLE = "zx_title";
    private List<ZixunComment> mList = new ArrayList<>();
    private ItemInfoAdapter mAdapter;
    /**
     * Set when the text reaches 199 characters, so the limit toast shows once as the text moves
     * from 199 to 200, not on every edit that leaves it at 200.
     */
    private boolean islMaxCount = false;
    private Snackbar snackbar;
    /**
     * Server flag copied from the last successful list response, where 0 stops the scroll listener
     * from loading more. It starts at 0 until the first page arrives.
     */
    private int hasNext;
    /**
     * 1-based page of the most recent list request. The scroll listener increments it before
     * requesting, and every refresh path sets it back to 1.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public int getLayout() {
        return R.layout.activity_info_comment_list;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        String zxTitle = getIntent().getStringExtra(ZX_TITLE);
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        titleNavView.link(this);
        titleNavView.setCenterTextView(zxTitle);
        titleNavView.setShowLeftImageView(0);

        token = UserInfoHelper.getToken(this);
        zxId = getIntent().getLongExtra(ZX_ID, 0);
        mAdapter = new ItemInfoAdapter(this, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        commentRl.setLayoutManager(manager);
        commentRl.setAdapter(mAdapter);
        // First load of page 1. SmartRefreshLayout's own load-more is then turned off because the
        // scroll listener below does the paging.
        netHelper.getAppNewZiXunCommentList(zxId, page, pageSize, token);
        commentSrl.setEnableLoadMore(false);
        commentSrl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            netHelper.getAppNewZiXunCommentList(zxId, page, pageSize, token);
        });
        commentRl.addOnScrollListener(new BaseScrollListener(commentRl, fabInfoComment) {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last row visible. For example, with 20 rows
                // and lastVisibleItem 19, 19 + 1 == 20, so page 2 is requested if hasNext is
                // non-zero.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {//停止滚动并且已到最后一项
                    if (mAdapter == null || hasNext == 0) {
                        return;
                    }
                    // The page advances before the request is sent. If the request fails, the
                    // error view's reload starts again from page 1.
                    page++;
                    netHelper.getAppNewZiXunCommentList(zxId, page, pageSize, token);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept up to date on every scroll event, because onScrollStateChanged is given no
                // positions.
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onResult(int action, Object o) {
        // The refresh indicator is stopped on every result, including pages loaded by scrolling
        // and the reload after posting.
        if (commentSrl.isShown()) {
            commentSrl.finishRefresh();
        }
        // The action code tells which request this answer belongs to, and each branch casts o to
        // the matching response type.
        if (action == 901) {//资讯评论列表
            AppNewZiXunCommentListResponse mResponse = (AppNewZiXunCommentListResponse) o;
            if (mResponse.isSuccess()) {
                // Stored before the rows are merged, so the next idle-at-bottom check uses this
                // response's flag.
                hasNext = mResponse.getHasNext();
                if (slCommentState != null) {
                    slCommentState.setVisibility(View.GONE);
                }
                // Start index for the rows about to be appended.
                int oldSize = mList.size();
                if (page == 1 && mList.size() > 0) {//为了解决RecyclerView刷新数据闪屏问题
                    commentRl.smoothScrollToPosition(0);
                    mAdapter.notifyItemRangeRemoved(0, mList.size());
                    mList.clear();
                    // After the clear, the new page is inserted from position 0.
                    oldSize = 0;
                }
                if (mResponse.getCommentList() != null && mResponse.getCommentList().size() > 0) {
                    mList.addAll(mResponse.getCommentList());
                }
                // On page 1 with 20 rows, positions 0 to 19 are inserted. On page 2 with oldSize
                // 20 and 15 new rows, 15 rows are inserted at 20. When a page brings nothing, the
                // count is 0.
                if (page == 1 && mList.size() > 0) {//为了解决RecyclerView刷新数据闪屏问题
                    mAdapter.notifyItemRangeInserted(0, mList.size());
                } else {
                    mAdapter.notifyItemRangeInserted(oldSize, mList.size() - oldSize);
                }
            }
        } else if (action == 903) {//添加评论
            AppNewZiXunAddCommentResponse mResponse = (AppNewZiXunAddCommentResponse) o;
            // After a successful post, page 1 is reloaded so the new comment appears in the list.
            if (mResponse.isSuccess()) {
                page = 1;
                netHelper.getAppNewZiXunCommentList(zxId, page, pageSize, token);
            }
        }
    }

    @Override
    public void onNetError(int action, Throwable o) {
        if (commentSrl.isShown()) {
            commentSrl.finishRefresh();
        }
        // Any failed request, list or add-comment, covers the list with the error view.
        if (slCommentState != null) {
            slCommentState.setVisibility(View.VISIBLE);
            slCommentState.showErrorView();
            // The listener is replaced on each error. The reload always restarts from page 1 and
            // is hidden again by the next successful list result.
            slCommentState.setOnReloadListener(() -> {
                page = 1;
                netHelper.getAppNewZiXunCommentList(zxId, page, pageSize, token);
            });
        }
    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @OnClick(R.id.fab_info_comment)
    public void onViewClicked() {
        // The floating button returns the list to its first row.
        commentRl.smoothScrollToPosition(0);
    }

    /**
     * 显示评论Dialog
     *
     * @param name      被回复人
     * @param commentid 被回复的评论id
     */
    public void commentDialog(String name, long commentid) {
        Bundle bundle = new Bundle();
        bundle.putString("replyName", name);
        bundle.putLong("commentid", commentid);// 为zero代表是评论。不是回复
        bundle.putString("token", token);
        ZXCommentDialogFragment zxCommentDialogFragment = ZXCommentDialogFragment.getInstance(bundle);
        zxCommentDialogFragment.show(getSupportFragmentManager(), "zx_comment");
    }

    /**
     * 保存评论
     *
     * @param commentId 被回复的评论id
     * @param content   打的内容
     */
    public void saveComment(Long commentId, String content) {
        netHelper.updateNewZiXunAddComment(token, commentId, zxId, content);
    }

    /**
     * Inflated once and reused by every popup. Each call to openWindowComment wraps it in a new
     * PopupWindow, so the EditText and its listeners carry over between openings.
     */
    private View contentView;
    private CoordinatorLayout comment_snackroot_cl;
    /**
     * Kept so the previous watcher can be removed from the reused EditText before a new one is
     * added. Otherwise watchers from earlier openings would keep running.
     */
    private TextWatcher commentWatcher;

    /**
     * 回复评论弹窗
     *
     * @param replyName 被回复人
     * @param parentId  被回复的评论id，为0代表是评论
     */
    public void openWindowComment(String replyName, long parentId) {
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_comment, null, false);
            comment_snackroot_cl = (CoordinatorLayout) contentView.findViewById(R.id.comment_snackroot_cl);
        }
        final PopupWindow window = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        final EditText contentEt = (EditText) contentView.findViewById(R.id.comment_content_et);
        // Two filters apply: MyUtil's filter, which is given the popup's CoordinatorLayout, and a
        // hard cap of 200 characters.
        InputFilter[] mFilter1 = new InputFilter[2];
        mFilter1[0] = MyUtil.getInputFilter(this, comment_snackroot_cl);
        mFilter1[1] = new InputFilter.LengthFilter(200);
        contentEt.setFilters(mFilter1);
        final TextView numbTv = (TextView) contentView.findViewById(R.id.et_number_tv);
        if (!TextUtils.isEmpty(replyName)) {
            contentEt.setHint(MyUtil.getStringBuilderValue("回复", replyName, ":"));
        }
        final TextView publishTv = (TextView) contentView.findViewById(R.id.comment_publish_tv);
        if (commentWatcher != null) {
            contentEt.removeTextChangedListener(commentWatcher);
        }
        commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The publish label takes the highlight colour while there is any text and the
                // grey colour when the text is empty.
                if (s.length() > 0) {
                    publishTv.setTextColor(getResources().getColor(R.color.color_2F5990));
                } else {
                    publishTv.setTextColor(getResources().getColor(R.color.color_99));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Counter text such as "37/200".
                numbTv.setText(MyUtil.getStringBuilderValue(String.valueOf(length), "/", String.valueOf(200)));
                if (length == 200 - 1) {
                    islMaxCount = true;
                }
                if (length == 200 && islMaxCount) {
                    ToastUtils.showMessageCenter(InfoCommentListActivity.this, "字数已达上限");
                    islMaxCount = false;
                }
            }
        };
        contentEt.addTextChangedListener(commentWatcher);
        publishTv.setOnClickListener((View view) -> {
            // Text made only of whitespace counts as empty, and what is sent is trimmed.
            if (contentEt.getText().toString().trim().equals("")) {
                ToastUtils.showMessageCenter(InfoCommentListActivity.this, "内容不能为空");
            } else {
                TokenFailUtils.isToken(InfoCommentListActivity.this, token);
                // The post is made only when the token is non-empty, after TokenFailUtils.isToken
                // has been given the token.
                if (!TextUtils.isEmpty(token)) {
                    Long parenids = null;
                    // A parentId of 0 means a top-level comment, so the parent id is sent as null.
                    // Any other value is sent as the id being replied to.
                    if (parentId != 0) parenids = parentId;
                    netHelper.updateNewZiXunAddComment(token, parenids, zxId, contentEt.getText().toString().trim());
                    // The text is cleared before dismissing because the same EditText is shown
                    // again next time.
                    contentEt.setText("");
                    window.dismiss();
                    SoftInputUtil.hideSoftInput(InfoCommentListActivity.this, contentEt);
                }
            }
        });
        // The keyboard is also hidden when the popup closes by an outside touch, not only after
        // publishing.
        window.setOnDismissListener(() -> {
            SoftInputUtil.hideSoftInput(InfoCommentListActivity.this, contentEt);
        });
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Shown at the bottom of the all_comment_cdl view. The popup is focusable, which was set
        // in its constructor.
        window.showAtLocation((View) findViewById(R.id.all_comment_cdl), Gravity.BOTTOM, 0, 0);
    }
}
