/*
 * Each load reports its result as a bean to its show method, or its failure as a message string to
 * the paired Error method; BaseView adds the base screen callbacks.
 */
package recipe;

import com.dalderen.family.bean.RecipeDetailsBean;
import com.dalderen.family.bean.SchoolRecipeImgBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.MealsBean;

/**
 * 食谱：餐类型、某餐的菜品、某餐的图片，各有一个出错回调
 */
public interface SchoolRecipeView extends BaseView {

    void showMealTypes(MealsBean bean);

    void showMealTypesError(String msg);

    void showRecipeDetails(RecipeDetailsBean bean);

    void showRecipeDetailsError(String msg);

    void showRecipeImage(SchoolRecipeImgBean bean);

    void showRecipeImageError(String msg);
}
