/*
 * Extends AppDatabase with a suspending initialization step that runs mission migration.
 */
package biz.selrevio.pilot.airspace.database

suspend fun AppDatabase.initDatabase(){
    migrateMissions()
}
