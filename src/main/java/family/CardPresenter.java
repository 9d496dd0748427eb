/*
 * Requests the card list for an id and routes the response to a CardListView by status code;
 * success and error callbacks are registered through addSubscrebe.
 */
package family;

import com.dalderen.family.bean.MyCardListBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.family.net.ApiFacade;

public class CardPresenter extends BasePresenter {
    public CardListView view;

    public CardPresenter(CardListView cardListView) {
        this.view = cardListView;
    }

    public void loadCards(int id) {
        addSubscrebe(ApiFacade.getInstance()
                .getContent(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleCardList(res), throwable -> handleCardError(throwable)));
    }

    public final void handleCardList(MyCardListBean res) {
        // 20011 goes to onTokenFail and 2001 is only logged, so in either case the view gets
        // neither list nor error; 500 shows the message after getSafeErrorMessage, any other code
        // shows the raw message.
        if (res.getStatus() == 20011) {
            onTokenFail(view);
            return;
        }
        if (res.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(res.getMsg()));
            return;
        }
        if (res.getStatus() == 200) {
            view.showCardList(res);
            return;

        }
        if (res.getStatus() == 500) {
            view.showCardListError(StringUtils.getSafeErrorMessage(res.getMsg()));
            return;
        }
        view.showCardListError(res.getMsg());
    }

    public final void handleCardError(Throwable throwable) {
        // Errors raised by the request stream itself end here, converted by getErrorMessage.
        view.showCardListError(StringUtils.getErrorMessage(throwable));
    }
}
