package garvidor.company.agaahimaali.Project.Question.Model;

public class Obj_data {
}
