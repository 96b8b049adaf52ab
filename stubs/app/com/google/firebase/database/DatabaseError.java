// Stand-in for Firebase's realtime database (com.google.firebase.database): the error a listener
// is cancelled with. The in-process database has no permissions to refuse, so none is raised.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
