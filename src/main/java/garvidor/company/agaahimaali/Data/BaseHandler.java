package garvidor.company.agaahimaali.Data;

import android.provider.BaseColumns;

/**
 * Each nested class holds one local table's name, its SQL column names and its drop statement. The
 * string values, not the Java field names, are the real column names, so changing a value changes
 * the schema that stored rows and queries must match.
 */
public class BaseHandler {
    /**
     * Al tableh dakhel database dar device ra dar in qesmat ijad mikonim
     * har tableh ra be soorate jodagane dar yek class daroni ejad mikonim ta etelaat ra raahti dar an save konim
     */


    public static final class Scheme_Files implements BaseColumns {


        /**
         * tebgh cherkh ejad shode be andazeh
         * col_id_user                                  -> id karbar
         * col_id_file                                  -> id file
         * col_token                                    -> token file
         * col_link                                     -> link file
         * col_size                                     -> size file
         * col_name                                     -> name file
         * col_description                              -> description file
         * col_train_id                                 -> id training
         * col_train_name                               -> tile training
         * col_course_id                                -> id course
         * col_course_name                              -> title course (name course)
         * col_time ->                                  -> created time file
         * col_status                                   -> true -> course yes
         * col_counter                                  -> number file
         * col_category                                 -> id type file
         * col_file_img                                 -> file image
         * col_course_img                              -> course cover image
         * col_teacher_img                              -> teacher image
         * col_img_train                                -> training image
         * col_is_free                                  -> training is free?
         * col_des_course                               -> description course
         * col_final_time                               ->last watch file
         * col_sort                                     -> sort by server
         */

        public static final String tbl_Name = "files";
        /**
         * Implementing BaseColumns adds the inherited _ID and _COUNT names, so those two column
         * names are taken in every table here.
         */
        public static final String col_id_user = "id_user";
        public static final String col_id_file = "id_file";
        public static final String col_token = "token";
        public static final String col_link = "link";
        public static final String col_size = "size";
        /**
         * col_type and col_teacher_name are real columns even though the list above omits them.
         */
        public static final String col_type = "type";
        public static final String col_name = "name";
        public static final String col_description = "description";
        public static final String col_train_id = "training_id";
        public static final String col_train_name = "training_name";
        public static final String col_course_id = "course_id";
        public static final String col_course_name = "course_name";
        /**
         * Several tables reuse the same column strings, such as id_user, id_file, token and time.
         * A join across tables therefore needs table-qualified names.
         */
        public static final String col_time = "time";
        public static final String col_status = "status";
        public static final String col_counter = "counter";
        public static final String col_category = "category";
        public static final String col_file_img = "file_img";
        public static final String col_course_img = "course_img";
        public static final String col_teacher_img = "teacher_img";
        public static final String col_img_train = "training_img";
        public static final String col_is_free = "is_free";
        public static final String col_des_course = "course_description";
        public static final String col_final_time = "final_time";
        public static final String col_sort = "sort";
        public static final String col_teacher_name = "teacher_name";


        /*
         * ghadr Drop TablE ra dakhel fileh Scheme_Files taien mikonim
         * */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + tbl_Name;
    }


    /**
     * Same layout as Scheme_Files, but some names differ, so constants from the two classes cannot
     * be swapped.
     */
    public static final class Scheme_Fav_File implements BaseColumns {


        /**
         * tebgh cherkh ejad shode be andazeh
         *  col_id_user                     -> id karbar
             col_id_file                     -> id file
             col_token                       -> token file
             col_type                        -> type file
             col_name                        -> name file
             col_content                     -> content file
             col_date                        -> modified date
             col_status                      -> status upload || edite || delete
             col_title                       -> title course
             col_time                        -> time upload || edite
             col_id_course                   -> id course
             col_id_train                    -> id train
             col_name_course                 -> course name
             col_name_train                  -> train name
             col_file_img                    -> file cover image
             col_course_img                   -> course cover image
             col_train_img                    -> train cover image
         */

        public static final String tbl_Name = "fav_file";
        public static final String col_id_user = "id_user";
        public static final String col_id_file = "id_file";
        public static final String col_token = "token";
        public static final String col_type = "type";
        /**
         * The SQL column is name_file here, while Scheme_Files uses name.
         */
        public static final String col_name = "name_file";
        public static final String col_content = "content";
        public static final String col_date = "date";
        /**
         * The field is named col_status_send, but the stored column is status, the same name
         * Scheme_Files uses.
         */
        public static final String col_status_send = "status";
        public static final String col_title = "title";
        public static final String col_time = "time";
        public static final String col_id_course = "id_course";
        public static final String col_id_train = "id_train";
        public static final String col_name_course = "name_course";
        public static final String col_name_train = "name_train";
        /**
         * col_final_time exists in the table but is missing from the list above.
         */
        public static final String col_final_time = "final_time";
        public static final String col_file_img = "file_img";
        public static final String col_course_img = "course_img";
        /**
         * The column is train_img here, while Scheme_Files stores the same kind of image as
         * training_img.
         */
        public static final String col_train_img = "train_img";


        /*
         * ghadr Drop TablE ra dakhel fileh Scheme_Fav_File taien mikonim
         * */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + tbl_Name;
    }

    /**
     * Per-user playback statistics for each file.
     */
    public static final class Scheme_View_File implements BaseColumns {


        /**
         * tebgh cherkh ejad shode be andazeh
         *  col_id_user                     -> id karbar
         col_id_file                     -> id file
         col_time                        -> watch time
         col_typefile                    -> type watch file  0-> audio   1->video
         col_startdate                   -> start watch file
         col_enddate                     -> end watch file
         col_array_watch_time            -> array time watch
         col_is_send                     -> send status
         col_percent_watch               -> percent watch
         col_count_view                  -> number of full file watch
         col_count_complete              -> number of complete file watch
         */

        public static final String tbl_Name = "view_file";
        public static final String col_id_user = "id_user";
        public static final String col_id_file = "id_file";
        public static final String col_time = "time";
        /**
         * Per the list above, 0 means audio and 1 means video.
         */
        public static final String col_typefile = "type_file";
        /**
         * Column holds a serialised array of watch times in a single cell, so its format must be
         * read and written the same way everywhere.
         */
        public static final String col_array_watch_time = "array_watch_time";
        public static final String col_startdate = "start_date";
        public static final String col_enddate = "end_date";
        public static final String col_is_send = "is_send";
        public static final String col_percent_watch = "percent_watch";
        public static final String col_count_view = "count_view";
        public static final String col_count_complete = "count_complete";



        /*
         * ghadr Drop TablE ra dakhel fileh Scheme_View_File taien mikonim
         * */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + tbl_Name;
    }


    /**
     * Resume point for a file: where playback last stopped, keyed by user, file and course.
     */
    public static final class Scheme_current_file implements BaseColumns {


        /**
         * tebgh cherkh ejad shode be andazeh
         *  col_id_user                     -> id karbar
         col_id_file                     -> id file
         col_id_course                        -> id course
         col_file_token                   -> token token
         col_stop_pos                     -> last stop file
         */

        public static final String tbl_Name = "current_file";
        public static final String col_id_user = "id_user";
        public static final String col_id_file = "id_file";
        public static final String col_id_course = "id_course";
        public static final String col_file_token = "file_token";
        /**
         * The stop position is stored in a column of its own, separate from the view statistics in
         * view_file.
         */
        public static final String col_stop_pos = "stop_pos";




        /*
         * ghadr Drop TablE ra dakhel fileh Scheme_current_file taien mikonim
         * */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + tbl_Name;
    }




}
