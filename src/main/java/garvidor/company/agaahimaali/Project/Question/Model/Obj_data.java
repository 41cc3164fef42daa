/*
 * Adds nothing to Obj_Data; gives question lists their own element type.
 */
package garvidor.company.agaahimaali.Project.Question.Model;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;

public class Obj_data extends Obj_Data {
}
