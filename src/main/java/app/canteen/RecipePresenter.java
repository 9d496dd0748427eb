/*
 * Starts four TeacherRepository requests and routes each reply to the RecipeView: meals, recipe
 * details, school recipe images and a submission. Each load method builds the observable, composes
 * it with RxSchedulers.applySchedulers(), subscribes, and hands the subscription to addSubscrebe
 * from BasePresenter. Emitted beans go to a handle method that branches on the bean's status.
 * Stream errors go to a handler that turns the Throwable into a message for the matching error
 * callback. The view is set once in the constructor and shared by every callback.
 */
package app.canteen;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.MealsBean;
import com.dalderen.teacher.bean.RecipeDetailsBean;
import com.dalderen.teacher.bean.SchoolRecipeImgBean;

import app.api.TeacherRepository;

import rx.functions.Action1;

/**
 * 食谱信息
 */
public class RecipePresenter extends BasePresenter {

    public RecipeView view;

    public RecipePresenter(RecipeView view) {
        this.view = view;
    }

    /**
     * Static accessor that the anonymous error handler in loadRecipeDetails uses to reach the view
     * through the captured presenter.
     */
    public static RecipeView getView(RecipePresenter presenter) {
        return presenter.view;
    }

    public void loadMeals(String recipeTime, int schoolId) {
        // Captured as target so both lambdas call back into this presenter; each emission is cast
        // to MealsBean before handling.
        RecipePresenter target = this;
        addSubscrebe(TeacherRepository.getInstance().fetchByNameAndInt(recipeTime, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> target.handleMeals((MealsBean) bean), e -> target.showError((Throwable) e))
        );
    }

    private void showError(Throwable e) {
        view.showMealsError(StringUtils.getErrorMessage(e));
    }

    /**
     * Status 2001 only logs the message, so the view gets no callback at all. 200 passes the bean
     * to showMeals, and 500 shows the message after StringUtils.getSafeErrorMessage. Any other
     * status, e.g. 404, shows getMsg() unchanged. The bean must be non-null because getStatus() is
     * read first.
     */
    public final void handleMeals(MealsBean bean) {
        if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.showMeals(bean);
        } else if (bean.getStatus() == 500) {
            view.showMealsError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showMealsError(bean.getMsg());
        }
    }

    public void loadRecipeDetails(String recipeTime, int mealsType, int schoolId) {
        RecipePresenter target = this;
        addSubscrebe(TeacherRepository.getInstance().fetchByStringInts(recipeTime, mealsType, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> target.handleRecipeDetails((RecipeDetailsBean) bean), new Action1() {
                    // The Action1 is raw, so call receives an Object and casts it to Throwable
                    // before handing it here; the view is reached through getView(target).
                    public void handleError(Throwable e) {
                        RecipePresenter.getView(target).showRecipeDetailsError(StringUtils.getErrorMessage(e));
                    }

                    @Override
                    public void call(Object error) {
                        handleError((Throwable) error);
                    }
                })
        );
    }

    /**
     * Same status branching as handleMeals, sent to the recipe-details callbacks.
     */
    public final void handleRecipeDetails(RecipeDetailsBean bean) {
        if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.showRecipeDetails(bean);
        } else if (bean.getStatus() == 500) {
            view.showRecipeDetailsError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showRecipeDetailsError(bean.getMsg());
        }
    }

    public void loadSchoolRecipeImages(String recipeTime, int mealsType, int recipeId) {
        RecipePresenter target = this;
        addSubscrebe(TeacherRepository.getInstance().fetchSchoolList(recipeTime, mealsType, recipeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> target.handleSchoolRecipeImages((SchoolRecipeImgBean) bean), e -> target.handleLoadError((Throwable) e))
        );
    }

    /**
     * Error path of loadSchoolRecipeImages; it turns the Throwable into a message for
     * showSchoolRecipeError.
     */
    public final void handleLoadError(Throwable e) {
        view.showSchoolRecipeError(StringUtils.getErrorMessage(e));
    }

    /**
     * Same status branching, sent to the school-image callbacks.
     */
    public final void handleSchoolRecipeImages(SchoolRecipeImgBean bean) {
        if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.showSchoolRecipeImages(bean);
        } else if (bean.getStatus() == 500) {
            view.showSchoolRecipeError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showSchoolRecipeError(bean.getMsg());
        }
    }

    /**
     * Forwards all seven arguments unchanged to the repository; the reply is cast to ResultBean
     * and branched in handleResult.
     */
    public void submitRecipe(int recipeId, String dayNum, int mealsType, String picture, int schoolId, int companyId, int id) {
        RecipePresenter target = this;
        addSubscrebe(TeacherRepository.getInstance().fetchDetailed(recipeId, dayNum, mealsType, picture, schoolId, companyId, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> target.handleResult((ResultBean) bean), e -> target.handleResultError((Throwable) e))
        );
    }

    public final void handleResult(ResultBean bean) {
        if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getStatus() == 200) {
            view.showResult(bean);
        } else if (bean.getStatus() == 500) {
            view.showResultError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showResultError(bean.getMsg());
        }
    }

    public final void handleResultError(Throwable e) {
        view.showResultError(StringUtils.getErrorMessage(e));
    }
}
