package feedback;

import viewmodel.BaseViewModel;

/**
 * View model of the feedback key in the view-model component (id 21); FeedbackActivity sends
 * feedback without one, so it holds no state.
 */
public final class FeedbackViewModel extends BaseViewModel {
}
