/*
 * Loads each child's school card list through CardPresenter as the PARENT_ID account. Child 5001
 * has two cards and 5002 has one. Child 5999 gets no list, only the error message through
 * showCardListError.
 */
package family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.dalderen.family.bean.MyCardListBean;

import com.dalderen.app.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The parent's "my cards" (user centre): each child's school cards; another's child is refused. */
@RunWith(RobolectricTestRunner.class)
public class CardPresenterTest {

    private SchoolServer server;
    private MyCardListBean cards;
    private String error;
    private boolean answered;

    private final CardListView view = new CardListView() {
        @Override
        public void showCardList(MyCardListBean mode) {
            cards = mode;
            answered = true;
        }

        @Override
        public void showCardListError(String msg) {
            error = msg;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    private void load(int childId) {
        // Clears every result before each request, so an answer left from an earlier child cannot
        // pass an assertion. For example, cards is still null after load(5999) only because it was
        // reset here.
        answered = false;
        cards = null;
        error = null;
        new CardPresenter(view).loadCards(childId);
        AppRunner.awaitAnswer(() -> answered);
    }

    @Test
    public void eachChildShowsItsOwnCardsAndAnotherChildIsRefused() throws Exception {
        load(5001);
        assertEquals(2, cards.getData().size());
        assertEquals("A1000002", cards.getData().get(1));

        load(5002);
        assertEquals(1, cards.getData().size());

        load(5999);
        assertNull(cards);
        assertEquals("学生不存在", error);
    }
}
