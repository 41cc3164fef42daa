/*
 * Checks that DbAdapter, created and opened in Robolectric's application context, stores a
 * downloaded-file row and a favourite row and returns both through its queries.
 */
package garvidor.company.agaahimaali.Data;

import static org.junit.Assert.assertEquals;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;

@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    @Test
    public void databaseFromAssetKeepsDownloadedFilesAndFavourites() {
        // createDatabase runs before open, and the result of open is the adapter used for the rest
        // of the test.
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();

        Obj_File file = new Obj_File();
        file.setId("f1");
        file.setName("lesson one");
        file.setToken("tok1");
        file.setId_course("c1");
        file.setUser_id("u1");
        file.setType(2);
        file.setSort(1);
        file.setStatus(2);
        db.INSERT_Files(file);
        // The file is found by course id and user id, which match the c1 and u1 set above.
        List<Obj_File> files = db.SELECT_LISTFile("c1", "u1");
        assertEquals(1, files.size());
        assertEquals("lesson one", files.get(0).getName());
        assertEquals("tok1", files.get(0).getToken());

        Obj_FavFile fav = new Obj_FavFile();
        fav.setId_file("f1");
        fav.setId_user("u1");
        fav.setId_course("c1");
        fav.setName_train("train one");
        fav.setTime("00:42");
        db.INSERT_FavFile(fav);
        // Favourites are listed by user id alone, and the stored time string comes back unchanged.
        List<Obj_FavFile> favs = db.SELECT_LIst_FavFile_Train("u1");
        assertEquals(1, favs.size());
        assertEquals("00:42", favs.get(0).getTime());
        db.close();
    }
}
