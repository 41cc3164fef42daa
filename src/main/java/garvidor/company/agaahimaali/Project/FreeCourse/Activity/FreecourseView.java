/*
 * Callbacks through which Free_coursePresenter reports to the screen: a wait indicator, success
 * and failure for the course page, and a separate indicator, success and failure set for votes.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Activity;

import garvidor.company.agaahimaali.Project.FreeCourse.Model.Ser_SingleFreeCourse;
import garvidor.company.agaahimaali.Project.FreeCourse.Model.Ser_Vote;

public interface FreecourseView {
    void showWait ();

    void RemoveWait ();

    void Response(Ser_SingleFreeCourse body);

    void OnServerFailure(Ser_SingleFreeCourse body);

    void OnFailure(String message);

    void submit_vote(Ser_Vote body);

    void onFailureLike(String message);

    void onServerFailureLike(Ser_Vote body);

    void removeWaitLike();

    void showWaitLike();
}
