/*
 * Drives the circle-details screen. Each public method starts one ApiRepository request, composes
 * it with RxSchedulers.applySchedulers, and registers the resulting Subscription through the base
 * presenter's addSubscrebe. Every response status is checked the same way: 20011 goes to
 * onTokenFail, 2001 is only logged, 200 passes the bean to the matching view success callback, 500
 * shows a message filtered through getSafeErrorMessage, and anything else shows the raw message.
 * Stream errors go to the same view error callback as a failed status, so each request type has
 * one error channel on the view.
 */
package app.circle;

import com.demo.module_yyt_public.bean.circle.CircleDetailsBean;
import com.demo.module_yyt_public.bean.circle.CommentFragmentBean;
import com.demo.module_yyt_public.bean.circle.ZanFragmentBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import rx.Subscription;
import rx.functions.Action1;

import app.api2.ApiRepository;

public class CircleDetailsPresenter extends BasePresenter {

    /**
     * The single view that receives every callback. It is set once in the constructor and is
     * called from every response handler, including responses that arrive long after the request
     * was made.
     */
    private CircleDetailsView view;

    public CircleDetailsPresenter(CircleDetailsView view) {
        this.view = view;
    }

    public void loadCircleDetails(int circleId) {
        // Status 200 hands the whole bean to onDetailsLoaded. Status 2001 reaches neither view
        // callback, so a waiting view gets no callback at all in that case.
        Subscription subscription = ApiRepository.getInstance().loadByTypeId(circleId).compose(RxSchedulers.applySchedulers()).subscribe(new Action1<CircleDetailsBean>() {
            @Override
            public void call(CircleDetailsBean bean) {
                if (bean.getStatus() == 20011) {
                    onTokenFail(view);
                } else if (bean.getStatus() == 2001) {
                    ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
                } else if (bean.getStatus() == 200) {
                    view.onDetailsLoaded(bean);
                } else if (bean.getStatus() == 500) {
                    view.showDetailsError(StringUtils.getSafeErrorMessage(bean.getMsg()));
                } else {
                    view.showDetailsError(bean.getMsg());
                }


            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showDetailsError(StringUtils.getErrorMessage(throwable));
            }
        });
        addSubscrebe(subscription);

    }

    /**
     * pageNum is passed straight through to loadPair; the paging state lives in the caller.
     */
    public void loadZanList(int circleId, int pageNum) {
        Subscription subscription = ApiRepository.getInstance().loadPair(circleId, pageNum).compose(RxSchedulers.applySchedulers()).subscribe(new Action1<ZanFragmentBean>() {
            @Override
            public void call(ZanFragmentBean bean) {
                onZanLoaded(bean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showZanError(StringUtils.getErrorMessage(throwable));
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * Applies the shared status dispatch to like-list responses and targets the zan callbacks.
     * CircleDetailsView gives those callbacks empty defaults, so a view that doesn't override them
     * sees nothing.
     */
    private void onZanLoaded(ZanFragmentBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.onZanList(bean);
        } else if (bean.getStatus() == 500) {
            view.showZanError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showZanError(bean.getMsg());
        }

    }

    /**
     * CommentListFragment uses this for both refresh (page 1) and load-more, and relies on
     * showCommentsError to roll its page counter back.
     */
    public void loadComments(int circleId, int page) {
        Subscription subscription = ApiRepository.getInstance().loadRange(circleId, page).compose(RxSchedulers.applySchedulers()).subscribe(new Action1<CommentFragmentBean>() {
            @Override
            public void call(CommentFragmentBean bean) {
                onCommentsLoaded(bean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onCommentsError(throwable);
            }
        });
        addSubscrebe(subscription);

    }

    private void onCommentsError(Throwable throwable) {
        view.showCommentsError(StringUtils.getErrorMessage(throwable));

    }

    private void onCommentsLoaded(CommentFragmentBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.onCommentList(bean);
        } else if (bean.getStatus() == 500) {
            view.showCommentsError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showCommentsError(bean.getMsg());
        }


    }

    /**
     * Success and every failure go to onResultOk and showResultError, the two result callbacks
     * that CircleDetailsView requires every implementer to provide.
     */
    public void submitZan(int circlesId, int createPeople) {

        Subscription subscription = ApiRepository.getInstance().loadLinked(circlesId, createPeople).compose(RxSchedulers.applySchedulers()).subscribe(new Action1<ResultBean>() {
            @Override
            public void call(ResultBean bean) {
                if (bean.getStatus() == 20011) {
                    onTokenFail(view);
                } else if (bean.getStatus() == 2001) {
                    ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
                } else if (bean.getStatus() == 200) {
                    view.onResultOk(bean);
                } else if (bean.getStatus() == 500) {
                    view.showResultError(StringUtils.getSafeErrorMessage(bean.getMsg()));
                } else {
                    view.showResultError(bean.getMsg());
                }


            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showResultError(StringUtils.getErrorMessage(throwable));
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * Sends the comment id to loadEntry. CommentListFragment calls this when the user's like
     * record is absent or has status 1, and it reloads its list on onLikeSuccess.
     */
    public void loadCommentLikes(int commentId) {
        Subscription subscription = ApiRepository.getInstance().loadEntry(commentId).compose(RxSchedulers.applySchedulers()).subscribe(bean -> onLikeResult(bean), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showLikeError(StringUtils.getErrorMessage(throwable));
            }
        });
        addSubscrebe(subscription);

    }

    private void onLikeResult(ResultBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.onLikeSuccess(bean);
        } else if (bean.getStatus() == 500) {
            view.showLikeError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showLikeError(bean.getMsg());
        }

    }

    /**
     * The counterpart for a like record with status 0. It sends the comment id plus the record's
     * createPeople to loadRangeThree and reports through onCommentSuccess and showCommentError.
     */
    public void likeComment(int commentId, int createPeople) {
        Subscription subscription = ApiRepository.getInstance().loadRangeThree(commentId, createPeople).compose(RxSchedulers.applySchedulers()).subscribe(bean -> onCommentResult(bean), throwable -> onCommentError(throwable));
        addSubscrebe(subscription);
    }


    private void onCommentResult(ResultBean bean) {
        if (bean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.onCommentSuccess(bean);
        } else if (bean.getStatus() == 500) {
            view.showCommentError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showCommentError(bean.getMsg());
        }


    }

    /**
     * Passes the throwable's own getMessage directly, rather than going through
     * StringUtils.getErrorMessage as the other error handlers do.
     */
    private void onCommentError(Throwable throwable) {
        view.showCommentError(throwable.getMessage());
    }
}
