/*
 * Supplies the SQL for the six shared statements, chosen by the int given at construction. 0
 * updates an image's author and source by id, and 1 deletes one video_speed row by id. 2, 3 and 4
 * empty gallery_videos, tags and gallery_images, and any other value empties categories.
 */
package cydenia;

import statement.SharedStatement;

import storage.AppDatabase;

public final class DeleteStatements extends SharedStatement {
    public final int switchingField;

    public DeleteStatements(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.switchingField = i;
    }

    @Override
    public final String createSql() {
        switch (this.switchingField) {
            case 0:
                return "UPDATE gallery_images set author= ?, source= ? WHERE id = ?";
            case 1:
                return "DELETE FROM video_speed where id = ?";
            case 2:
                return "DELETE FROM gallery_videos";
            case 3:
                return "DELETE FROM tags";
            case 4:
                return "DELETE FROM gallery_images";
            default:
                return "DELETE FROM categories";
        }
    }
}
