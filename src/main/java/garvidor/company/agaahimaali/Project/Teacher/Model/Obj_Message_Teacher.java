/*
 * Adds nothing to Obj_Message; names the teacher-side message type.
 */
package garvidor.company.agaahimaali.Project.Teacher.Model;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;

public class Obj_Message_Teacher extends Obj_Message {
}
