package rating;

import viewmodel.BaseViewModel;

/**
 * View model of the rating key in the view-model component (id 13); no screen asks for it, and it
 * holds no state.
 */
public final class RatingViewModel extends BaseViewModel {
}
