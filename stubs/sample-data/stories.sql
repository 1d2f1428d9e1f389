-- Sample stories database of the project (source of stories.db).
-- All text here was written for this project: short original stories in simple English for learners.
-- build/android.py turns this file into stories.db with Python's sqlite3 and zips it (one entry,
-- stories.db) into the app's asset fonts/test.zip and the content server's db/english_stories.zip.
--
-- TYPE_ID is the category id (1-15, 18, 19, 20 as AppUtils.random*Ids use them; 18 is the type the
-- "today's story" and reminder queries leave out). CATEGORY_NAME holds the category's name in every
-- row, so the category lists can be read from this table:
--    1  Animal Tales
--    2  Family
--    3  Friendship
--    4  School Days
--    5  Funny Stories
--    6  Kindness
--    7  Adventure
--    8  Mystery
--    9  Travel
--   10  Nature
--   11  Work and Money
--   12  Science and Wonders
--   13  Folk Tales
--   14  Courage
--   15  City Life
--   18  Everyday Dialogues
--   19  Bedtime Stories
--   20  Stories with a Lesson
-- STATUS '1' = read, BOOKMARK '1' = in Favourites, FAVOURITE mirrors BOOKMARK.

PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE STORIES (ID INTEGER PRIMARY KEY, TYPE_ID INTEGER NOT NULL, CATEGORY_NAME TEXT DEFAULT '',
  TITLE TEXT, DESCRIPTION TEXT, STATUS TEXT DEFAULT '0', BOOKMARK TEXT DEFAULT '0', FAVOURITE TEXT DEFAULT '0');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(1, 1, 'Animal Tales', 'The Cat Who Waited at the Gate', '0', '0', '0',
'Every afternoon at four o''clock, a grey cat named Smoke sat by the green gate of number twelve. He did not sleep, and he did not wash his paws. He only watched the end of the street.

The neighbours wondered about him. "Who is he waiting for?" asked Mrs. Patel. "Maybe he is waiting for the fish van," said the postman. But the fish van came on Fridays, and Smoke waited every day.

One rainy afternoon, a small girl with a yellow school bag turned the corner. Smoke stood up, stretched, and ran to her. She laughed and picked him up. "Hello, Smoke! Did you wait for me again?"

Her name was Nora, and she had found Smoke as a kitten, wet and hungry, under a bench in the park. Since that day, the cat had never missed her walk home from school. The neighbours smiled. Now they knew. Some friends do not need a clock to remember you.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(2, 1, 'Animal Tales', 'A Crow Learns to Count', '1', '0', '0',
'A young crow called Kip lived in a tall tree next to a farm. Every morning the farmer threw corn to his hens, and every morning Kip tried to steal some.

The farmer''s son, Tom, liked Kip. He began to play a game with him. He put three stones on the wall and one piece of bread under each stone. Kip lifted the stones one by one and ate the bread.

The next day Tom put down four stones, but only three had bread. Kip looked at the fourth stone for a long time. Then he flew away without lifting it. Tom was amazed. "He knows there is nothing there," he said.

Day after day, the game got harder, and Kip got cleverer. By the end of summer he could find the bread under five stones, and he never wasted his time on an empty one. "You are the best student I have ever had," Tom told him. Kip answered with a loud, proud "Caw!"');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(3, 1, 'Animal Tales', 'The Goat on the Roof', '0', '0', '0',
'In a small mountain village there was a white goat named Bella who loved high places. She climbed rocks, fences and woodpiles. One morning, the villagers found her standing on the roof of the school.

Everyone came to look. The teacher brought a ladder, but Bella did not want to come down. The baker brought fresh bread, but Bella was not hungry. The children shouted and waved, and Bella only looked at the sky.

Then old Mr. Rossi walked slowly up the hill. He did not shout. He sat on a bench, took out a small flute and played a soft tune. It was the tune he played every evening when he brought the goats home.

Bella turned her head. She listened for a moment, then jumped to the woodpile, from the woodpile to the wall, and from the wall to the grass. She walked straight to Mr. Rossi. "Sometimes," he told the children, "a quiet voice works better than a loud one."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(4, 2, 'Family', 'Grandmother''s Blue Notebook', '0', '1', '1',
'When Lucy was ten, her grandmother gave her a blue notebook. The first pages were full of small, neat handwriting. "These are my recipes," said Grandmother. "Now you can add yours."

Lucy did not have any recipes. She could only make toast. But every Saturday she visited her grandmother, and together they cooked something new: vegetable soup, apple cake, rice with beans, and once, a very burnt pizza.

After each lesson, Lucy wrote the recipe in the notebook. She wrote the mistakes too. "Do not open the oven door too early," she wrote under the cake. "Watch the pizza!!!" she wrote under the pizza.

Many years later, Lucy had her own kitchen and her own children. Sometimes her son asked, "How do you know so much about cooking?" Lucy smiled and opened a blue notebook with two kinds of handwriting inside. "I had a very good teacher," she said, "and I wrote everything down."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(5, 2, 'Family', 'The Sunday Pancake Rule', '1', '0', '0',
'In the Garcia family there was one important rule: on Sunday morning, nobody could look at a phone until the pancakes were finished.

At first, the children did not like the rule. Fifteen-year-old Marco wanted to send messages to his friends. His sister Ana wanted to watch videos. But Dad was serious. "Phones go in the basket," he said, and he put his own phone there first.

So they made pancakes. Marco mixed the flour and eggs. Ana cut the bananas. Mum told funny stories about her first job in a hotel, and Dad tried to flip a pancake high in the air. It landed on the floor, and everyone laughed until they cried.

Years later, when Marco lived in another city, he phoned home every Sunday. "Are you making pancakes?" he always asked. "Of course," said Dad. "And your phone?" "It''s in the basket," Marco said, and he smiled, because he was making pancakes too.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(6, 3, 'Friendship', 'Two Umbrellas', '0', '1', '1',
'Sam and Leo lived on the same street, but they were not friends. Sam was loud and played football. Leo was quiet and read books. They never talked.

One afternoon a heavy storm began just as school finished. Sam had forgotten his umbrella. He stood at the door and looked at the rain. Leo opened his big black umbrella, stopped, and said, "We live on the same street. Do you want to share?"

They walked home slowly under one umbrella. Sam talked about football, and Leo listened. Then Leo talked about a book about pirates, and Sam listened. When they reached their street, they were both surprised. The walk had felt very short.

The next morning it was sunny, but Sam knocked on Leo''s door. "Can I borrow that pirate book?" he asked. From that day on, they walked to school together, rain or sun. Sam still laughs about it. "I forgot my umbrella," he says, "and found a friend."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(7, 3, 'Friendship', 'The New Boy on Bus Nine', '0', '0', '0',
'Amir was new in the city. On his first morning he got on bus number nine and looked for a seat. Every seat had a bag on it, and nobody moved. Amir held the rail and looked at the floor.

At the next stop, an old woman got on with a heavy shopping bag. A girl named Mia moved her school bag and gave the woman her seat. Then Mia stood next to Amir. "You are new," she said. "I''m Mia. Are you going to Hill Street School?"

Amir nodded. His English was not perfect, and he was nervous. But Mia spoke slowly and did not laugh at his mistakes. She told him which teacher was strict and which one was funny, and where the best place to sit at lunch was.

On Friday, Amir got on the bus and saw that Mia had kept a seat for him. He sat down and smiled. On Monday, he saw another new student holding the rail and looking at the floor. Amir moved his bag. "Sit here," he said. "I''m Amir."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(8, 3, 'Friendship', 'Letters Across the River', '0', '0', '0',
'Two villages stood on opposite sides of a wide river. There was no bridge, only a small ferry that crossed twice a day. In one village lived a boy named Daniel. In the other lived a girl named Ruth.

Their teachers started a project. Each child wrote a letter to a child across the river, and the ferryman carried the letters. Daniel wrote about his dog and his favourite song. Ruth wrote about her goats and her dream of becoming a doctor.

They wrote every week for six years. They shared jokes, problems and plans. When Daniel''s father was ill, Ruth sent him a letter full of hope. When Ruth failed an exam, Daniel sent her a drawing of a mountain with the words "Climb again."

When they finished school, the two villages finally built a bridge. On the opening day, a tall young man and a tall young woman walked to the middle from opposite sides. They had never met, but they knew each other at once. "Daniel?" "Ruth?" They shook hands and laughed like old friends, because that is what they were.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(9, 4, 'School Days', 'The Empty Desk by the Window', '1', '0', '0',
'In Class 5B there was an empty desk by the window. Nobody sat there, because it was wobbly and the sun shone in your eyes.

In October a new girl, Hana, arrived from another country. The only free desk was the one by the window. She sat down quietly, and when she wrote, the desk moved and her letters became crooked.

The next day a folded piece of cardboard was under one leg of the desk. The day after that, someone had put a small blind on the window. Then a plant appeared on the windowsill, and next to it a card: "Welcome, Hana!"

Hana never found out who did it. Maybe it was one person. Maybe it was the whole class. But at the end of the year, when the teacher asked, "Which is the best desk in the room?", everyone pointed to the desk by the window, and Hana laughed.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(10, 4, 'School Days', 'Mr. Okafor''s Strange Homework', '0', '0', '0',
'On Monday, Mr. Okafor gave his class some strange homework. "This week," he said, "you must ask one older person a question: what was the most important day of your life? Then write their answer."

The students were surprised. There were no numbers and no grammar exercises. Some of them thought it was easy homework. But it was not easy. They had to listen.

Jamal asked his grandfather, who told him about the day he arrived in the country with only one suitcase. Priya asked the woman at the corner shop, who remembered the day she opened the shop with her sister. Ben asked his mother, who said, "The day you were born, of course," and Ben turned red.

On Friday, the students read their stories aloud. The room was very quiet. Mr. Okafor closed his eyes and listened. "Now you know," he said at the end, "that every person you meet has a story. Your job is to ask, and to listen."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(11, 5, 'Funny Stories', 'The Wrong Birthday Cake', '0', '0', '0',
'It was Grandpa Joe''s seventieth birthday, and Aunt Rosa ordered a big cake from the bakery. "Please write ''Happy Birthday, Joe'' on it," she said on the phone.

On the day of the party, the cake arrived in a large white box. Everyone gathered around the table. Aunt Rosa opened the box with a smile, and her smile disappeared. The cake said, in bright blue letters: "Good Luck in Your New Job, Joanna!"

For a moment nobody said anything. Then Grandpa Joe started to laugh. "A new job?" he said. "At seventy? Why not!" He put on a tie, sat up straight and said, "Thank you for the interview. When can I start?"

The whole family laughed so much that nobody cared about the mistake. Later, the bakery called. "We are so sorry," they said. "Somewhere across town, a woman named Joanna has a cake that says ''Happy Birthday, Joe.''" Grandpa Joe smiled. "Then I hope she is having as much fun as we are."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(12, 5, 'Funny Stories', 'The Dog Who Ate the Map', '1', '0', '0',
'The Brown family planned a walk in the hills. Dad bought a paper map and put it on the kitchen table. In the morning, the map was gone. Only a small corner was left, and Biscuit the dog was lying under the table, looking very happy.

"We can use the phone," said Mum. But up in the hills there was no signal. They looked at the little corner of the map. It showed a tree, half a river and the word "Pic".

"Pic... picnic?" said their son, Oliver. "Maybe there is a picnic place near a tree and a river." So they followed the river until they found a big tree. Under it there were wooden tables, a view of the whole valley, and nobody else at all.

It was the best picnic of the summer. On the way home, Dad bought a new map and a big bone for Biscuit. "Are you rewarding him?" asked Mum. Dad shrugged. "He found us a better place than I did."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(13, 6, 'Kindness', 'The Baker''s Extra Loaf', '0', '0', '0',
'Every evening, when Mr. Haddad closed his bakery, he put one loaf of bread on the small shelf outside the door. There was no sign and no price. In the morning, the bread was always gone.

His daughter, Layla, asked him why. "Somebody in this street needs it," he said. "I don''t need to know who." Layla thought about it for a long time. She wanted to know.

One winter night she looked through the window. A young man with a thin coat took the bread and put it carefully in his bag. The next morning, she saw the same young man at the bus stop, going to his first job at the market.

Months later, the young man came into the bakery in a warm coat. He bought two loaves. One he put in his bag. The other he put on the little shelf outside the door. Mr. Haddad saw it and said nothing, but Layla saw that her father was smiling.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(14, 6, 'Kindness', 'Coins in the Fountain', '1', '0', '0',
'In the middle of the town square there was an old fountain. People threw coins into the water and made wishes. Nobody knew what happened to the coins.

Every Monday, a park worker named Greta cleaned the fountain. She collected the coins in a bucket, dried them and counted them. There were hundreds of small wishes in that bucket.

Greta did not keep the money. Each month she gave it to the children''s hospital at the end of the square. With the coins, the hospital bought books, paints and games for children who had to stay there for a long time.

One day a boy from the hospital came to the fountain with his mother. He threw in a coin and wished to go home soon. He did not know that his wish was already helping other children. Greta, cleaning the benches nearby, heard him and smiled. Some wishes, she thought, come true in more than one way.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(15, 7, 'Adventure', 'The Lighthouse Key', '0', '1', '1',
'Eva''s uncle was the keeper of an old lighthouse on a rocky island. Every summer she stayed with him, and every summer she asked the same question: "What is behind the little red door at the top?" Every summer he answered, "Not yet."

This year, on her thirteenth birthday, he gave her a heavy iron key. "Now," he said. They climbed the one hundred and twenty steps together. Eva''s legs were tired, and her heart was beating fast.

Behind the red door was a tiny room with a round window. On the walls were hundreds of names, written in pencil, with dates. The oldest was from 1890. "Every child in our family who climbed up here wrote their name," her uncle said. "Your mother''s name is there. So is mine."

Eva found her mother''s name, written in careful letters next to the window. She took the pencil and wrote her own name beside it. Outside, the sea shone in the evening light, and the great lamp began to turn.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(16, 7, 'Adventure', 'Lost on Cedar Mountain', '0', '0', '0',
'Kofi and his older sister Ama went hiking on Cedar Mountain. The path was clear in the morning, but in the afternoon a thick fog came down. Soon they could not see the path at all.

Ama wanted to keep walking, but Kofi remembered what their guide book said: "If you are lost, stay in one place, keep warm and make yourself easy to find." They sat under a large rock, put on all their clothes and shared their last sandwich.

Kofi took out his bright orange raincoat and tied it to a branch. Every ten minutes, Ama blew three times on her whistle. The fog was cold and the hours were long, but they talked and sang to stay calm.

Just before dark they heard an answer: three whistles, far away, then closer. A mountain rescue team came out of the fog, guided by the orange coat. "You did everything right," the leader said. On the way down, Ama put her arm around her little brother. "Next time," she said, "you carry the guide book."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(17, 7, 'Adventure', 'The Raft', '0', '0', '0',
'During the summer holidays, three friends, Jack, Pedro and Sofia, decided to build a raft. They collected old wooden boxes, four empty plastic barrels and a long rope from Pedro''s garage.

It took them a whole week. The first raft broke into pieces as soon as it touched the water. The second one floated, but it turned over when Jack stood up. The friends were wet and tired, but they did not give up.

For the third raft, Sofia drew a plan. They put the barrels at the corners, tied everything twice and made two paddles from old brooms. On Saturday morning they pushed it into the quiet lake behind the village. It floated. Nobody fell in.

They paddled to the little island in the middle of the lake and ate their lunch there like explorers. It was only two hundred metres from the shore, but to them it felt like the other side of the world.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(18, 8, 'Mystery', 'The Missing Library Book', '0', '0', '0',
'At the town library, a very old book about birds had disappeared. It was not valuable in money, but the librarian, Miss Grant, loved it. It had beautiful pictures painted by hand.

Miss Grant looked at the list of people who had borrowed it. The last name was "T. Wells", but nobody in town had that name. The book had been missing for three weeks.

One morning a small package arrived with no return address. Inside was the bird book, and it looked better than before. The torn pages were repaired, and the cover was cleaned. There was also a note: "I am sorry I kept it so long. I was ill, and the pictures helped me. I fixed the pages. My grandfather taught me how. T. Wells."

Miss Grant never learned who T. Wells was. But the next spring, a new name appeared on the list of volunteers who helped repair old books at the library, and the handwriting looked very familiar.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(19, 8, 'Mystery', 'Footprints in the Flour', '0', '0', '0',
'Every night something was eating the cookies in the Kim family''s kitchen. Every morning the jar had fewer cookies. Mum blamed Dad. Dad blamed the children. The children blamed the cat.

Eleven-year-old Jin decided to solve the mystery. Before bed, he put a thin layer of flour on the floor around the cookie jar. "Whoever comes tonight will leave footprints," he told his little sister.

In the morning, the whole family came to look. There were no cat prints and no child prints in the flour. There were large slipper prints, the kind with a star on the bottom. Everyone looked down at Grandmother''s feet. She was wearing star slippers.

Grandmother laughed and lifted her hands. "I''m guilty," she said. "I wake up at night, and a cookie helps me sleep." From then on, the family left a small plate with two cookies on the table every night, with a little note: "For the night detective."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(20, 9, 'Travel', 'The Night Train to the Coast', '1', '0', '0',
'Maria had never travelled alone before. At nineteen, she bought a ticket for the night train to the coast, where she had a summer job in a hotel. She carried one suitcase and a lot of worries.

In her compartment sat an old man with a newspaper and a young mother with a sleeping baby. At first nobody spoke. Then the train stopped in the middle of a field for a long time, and the old man offered everyone some chocolate.

They began to talk. The old man had worked on ships for forty years. The young mother was going to see her parents for the first time in two years. Maria told them about her new job, and they gave her advice: be polite, ask questions, and always carry a pen.

In the morning, the train arrived at the sea. The sun was coming up over the water. When Maria stepped onto the platform, she was still a little nervous, but she did not feel alone. In her pocket was a pen, a gift from the old man.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(21, 9, 'Travel', 'A Map Without Names', '0', '0', '0',
'When Paul visited the old city for the first time, his phone stopped working on the first day. All he had was a paper map from the hotel, and the street names on it were too small to read.

At first he was annoyed. Then he decided to use the map differently. He looked for things, not names: a church with two towers, a park shaped like a triangle, a bridge with three arches. He asked people the way and pointed at the pictures on the map.

People were kind. A baker drew a line on his map. A student walked with him for ten minutes. A waiter wrote the name of a small restaurant, "Best soup in the city," and he was right.

On his last day, Paul''s phone worked again. He did not use it much. He had found a way of travelling that he liked more: slowly, with his eyes open, talking to people. He took the paper map home and hung it on his wall, covered in pencil lines and little notes.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(22, 10, 'Nature', 'The Oak Tree and the Storm', '0', '1', '1',
'On the hill behind the farm stood an old oak tree. Next to it grew a young, fast pine tree. The pine was proud. "Look how quickly I grow," it said. "In a few years I will be taller than you."

The oak did not answer. It grew slowly, year after year, and sent its roots deep into the ground, around the rocks and under the hill.

One autumn night a terrible storm came. The wind was so strong that the farmer could not open his door. In the morning, the farmer walked up the hill. The young pine was lying on the ground, its short roots in the air. The old oak had lost some branches, but it was still standing.

The next spring, the farmer planted a new pine tree next to the oak, in the place where the old one had fallen. "Grow slowly," he told the little tree. "Grow your roots first." And the oak, full of new green leaves, seemed to agree.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(23, 10, 'Nature', 'Seeds in a Paper Cup', '0', '0', '0',
'In April, every child in Mrs. Lee''s class got a paper cup, some soil and three bean seeds. "Water them a little every day," she said. "And write what you see."

For a week, nothing happened. Many children forgot about their cups. But Omar wrote in his notebook every day: "Day 3: nothing. Day 5: still nothing. Day 7: the soil is a little higher."

On day eight, a small green hook pushed out of the soil. On day ten, it opened into two leaves. Omar measured it with a ruler every morning and drew it in his notebook. By the end of the month, his bean plant was taller than the cup, and it needed a stick to climb.

At the end of the year, Omar took the plant home and put it in his grandmother''s garden. In summer it gave them a whole bowl of beans. "All this," his grandmother said, "from one paper cup and a little patience."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(24, 11, 'Work and Money', 'The Shoe Repair Shop', '0', '0', '0',
'Mr. Novak had a tiny shoe repair shop between a phone store and a coffee shop. It was so small that only two customers could stand inside at the same time.

Young people walked past it every day. "Who repairs shoes these days?" they said. "You just buy new ones." Mr. Novak''s business was slow, and he worried about the rent.

One day a university student named Grace came in with her favourite boots. The heel was broken. "Can you save them?" she asked. Mr. Novak worked on them for an hour, and when he finished, they looked almost new. Grace was so happy that she took a photo and shared it online with the words: "Don''t throw them away. Fix them."

The next week there was a line outside the little shop. Students brought bags, belts and shoes. Mr. Novak had to hire his nephew to help. On the window he put a new sign: "Old things deserve a second life."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(25, 11, 'Work and Money', 'Saving for a Bicycle', '0', '0', '0',
'Ten-year-old Emma wanted a red bicycle that cost one hundred and twenty pounds. Her parents said, "That is a lot of money. If you save half, we will pay the other half."

Emma made a plan. She put a jar on her shelf and drew a line on it for every ten pounds. She helped her neighbour walk his dog. She sold lemonade on hot Saturdays. She saved her birthday money instead of spending it on sweets.

Some weeks were hard. Her friends bought ice cream and comics, and Emma only watched. Once she nearly took money out of the jar for a toy. But she looked at the picture of the red bicycle on her wall and closed the jar again.

After five months, the money reached the top line. Emma and her parents went to the shop together. When she rode the bicycle home, it felt faster and shinier than any bicycle in the world, because part of it was really hers.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(26, 12, 'Science and Wonders', 'Why the Moon Followed Us', '0', '0', '0',
'On a long car journey at night, five-year-old Ben looked out of the window. "Dad," he said, "the moon is following us. Everywhere we go, it comes too."

Dad smiled. "Look at the trees next to the road," he said. "They go past very quickly, right? Now look at the hills far away. They move slowly. Things that are close seem to move fast, and things that are far away seem to move slowly."

"And the moon?" asked Ben. "The moon is very, very far away," said Dad. "About four hundred thousand kilometres. It is so far that our car does not change how it looks at all. So it seems to stay with us."

Ben was quiet for a while. Then he said, "So the moon is not following us?" "No," said Dad. Ben looked at it again and smiled. "I think it is a little bit following us," he said, and Dad decided not to argue.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(27, 12, 'Science and Wonders', 'The Girl Who Measured Rain', '1', '0', '0',
'Sara lived in a dry town where everyone talked about rain. "It never rains anymore," the farmers said. "It rained more when I was young," said her grandmother. Sara wondered if it was true.

For her science project, she made a rain gauge from a clear plastic bottle and a ruler. She put it in the garden, away from trees and roofs. Every morning she checked it and wrote the number in a notebook.

She did this for two whole years. She also visited the town library and found old newspapers with rain numbers from fifty years ago. She made a chart on a big piece of paper, with the old numbers in blue and her numbers in red.

At the school science fair, the farmers came to see her chart. The red line was lower than the blue line. "So we were right," said one farmer. "Yes," said Sara, "but now we know how much." The town council asked her to present her chart at their next meeting.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(28, 12, 'Science and Wonders', 'A Magnet in the Drawer', '0', '0', '0',
'While looking for a pencil, Leo found a small black magnet in the kitchen drawer. It was not very interesting at first. Then he touched it to a spoon, and the spoon jumped.

He began to test everything. The fridge door: yes. A coin: no. A paper clip: yes. A piece of aluminium foil: no. He made two lists on a piece of paper, "sticks" and "does not stick".

His mother looked at the lists. "What do the things in the first list have in common?" she asked. Leo thought. "They are all metal," he said. "But the coin is metal too, and the foil." "Good thinking," said his mother. "Magnets only pull some metals, mostly iron and steel."

That evening, Leo put a paper clip on a table and moved the magnet under the table. The clip moved on top, like magic. He called it "the ghost trick" and showed it to everyone in the family, explaining each time that it was not magic at all. It was science.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(29, 13, 'Folk Tales', 'The Fisherman and the Silver Bell', '0', '1', '1',
'Long ago, a poor fisherman named Tomas lived by a grey sea. One morning his net came up heavy, but there were no fish in it, only a small silver bell.

When he rang the bell, a voice came from the waves. "I am the spirit of this sea. Ring the bell three times, and I will give you three wishes." Tomas thought carefully. He did not ask for gold. He asked for a strong boat, good weather for the fishermen of his village, and clean water for the well.

The spirit was surprised. "Nothing for yourself?" it asked. "The boat is for me," Tomas said. "The rest is for all of us. If my village is well, so am I."

The three wishes came true. The village grew rich in fish, and nobody was thirsty again. Tomas never rang the bell again, but he kept it above his door. Children in that village still say that on quiet evenings, you can hear it ring softly by itself.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(30, 13, 'Folk Tales', 'The Weaver''s Three Threads', '0', '0', '0',
'In a village in the hills lived an old weaver with three daughters. When she was too old to work, she gave each daughter a single thread: one red, one gold and one white.

"Whoever makes the most useful thing with her thread," she said, "will have my loom." The first daughter sold the gold thread and bought fine clothes. The second daughter used the red thread to decorate her hair for a festival.

The third daughter thought for a long time. Then she took the white thread, tied it to the loom and began to weave. Each day she added a little more thread that she bought with her own small money. After a year, she had woven a warm blanket, and she gave it to her mother.

The old weaver touched the blanket and smiled. "A single thread is weak," she said, "but a thread that is joined to others becomes something that can keep a person warm." And she gave the loom to her youngest daughter.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(31, 14, 'Courage', 'The First Swim', '0', '0', '0',
'Nine-year-old Tariq was afraid of deep water. At the swimming pool, he always stayed where he could stand. When his friends jumped into the deep end, he watched from the side.

His swimming teacher, Ms. Holt, did not push him. "Fear is normal," she said. "We will go one step at a time." First he practised floating with a board. Then he swam along the wall, holding it with one hand. Then he swam across the pool at the shallow end.

After two months, Ms. Holt said, "Today, you swim from the wall to me." She stood in the deep end, only three metres away. Tariq''s hands were shaking. He took a deep breath, pushed off and kicked hard.

Three metres felt like a kilometre. But then his hand touched Ms. Holt''s hand, and she was laughing. "You did it!" Tariq held the wall and laughed too. He was still a little afraid of deep water, but now he knew something important: he could be afraid and brave at the same time.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(32, 14, 'Courage', 'Speaking in Front of the Class', '0', '0', '0',
'Every student in Lina''s class had to give a five-minute talk about a hobby. Lina loved drawing, but she hated speaking in front of people. When she thought about it, her face felt hot.

She practised at home, in front of the mirror, in front of her cat, and finally in front of her family. The first time she forgot everything. The second time she spoke too fast. The third time her little brother clapped, and she felt a little better.

On the day of her talk, her knees were shaking. She held up her sketchbook and started. "I started drawing when I was six..." Her voice was quiet at first. Then she showed her drawings of birds, and the class leaned forward to see. Somebody said, "Wow."

When she finished, the class clapped. The teacher wrote one word on her paper: "Confident." Lina laughed when she read it. She had not felt confident at all. But maybe, she thought, confidence is just doing it while your knees are shaking.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(33, 15, 'City Life', 'The Rooftop Garden', '1', '0', '0',
'The building where Nadia lived was grey and tall, with no garden, only a flat roof covered in gravel. Nadia missed the village where she grew up, where everything was green.

One spring she carried three pots and a bag of soil up to the roof. She planted tomatoes, mint and some yellow flowers. A neighbour saw her and brought a bucket of strawberries to plant. Another neighbour brought an old bench.

By summer, the roof had become a small garden. People came up in the evening to water the plants and talk. An old man from the fifth floor taught the children how to grow peppers. A family from the second floor brought their guitar.

Before, the neighbours had only said "hello" in the lift. Now they knew each other''s names, and they shared tomatoes and stories. Nadia still missed her village sometimes, but when she sat on the bench among the plants and saw the city lights, she felt at home.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(34, 15, 'City Life', 'The Bus Driver Who Knew Everyone', '0', '0', '0',
'Mrs. Adeyemi drove bus number forty-two through the city every morning for twenty years. She knew every passenger. She knew who got on at the hospital, who got off at the university, and who always ran for the bus at the last moment.

When young Mr. Clark did not get on one morning, she asked the other passengers. "He is usually here," she said. A woman said she had seen him at the pharmacy. "He has the flu," she said. The next day, the passengers on bus forty-two signed a card for him.

She knew the schoolchildren''s exam dates and wished them luck. She knew when the old lady from Park Road had a birthday. She was never late, and she never forgot to say good morning.

On her last day before retirement, the bus was full of flowers. Passengers who had moved away came back just to ride with her one more time. "In a big city," one of them said, "you made us feel like a village." Mrs. Adeyemi cried a little, then she closed the doors, because the bus still had to leave on time.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(35, 18, 'Everyday Dialogues', 'At the Bakery: A Dialogue', '0', '0', '0',
'Customer: Good morning! What kind of bread do you have today?

Baker: Good morning! We have white bread, brown bread and a fresh rye loaf. It came out of the oven ten minutes ago.

Customer: The rye bread smells wonderful. How much is it?

Baker: It''s three pounds for a large loaf, or two pounds for a small one.

Customer: I''ll take a small one, please. Could you slice it for me?

Baker: Of course. Would you like anything else? The apple pastries are very popular.

Customer: Oh, they look nice. Two pastries, please. How much is that altogether?

Baker: That''s five pounds and fifty pence. Are you paying by card or cash?

Customer: By card, please. Thank you very much!

Baker: You''re welcome. Have a lovely day!

Useful phrases: "What kind of ... do you have?", "How much is it?", "Could you ...?", "How much is that altogether?"');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(36, 18, 'Everyday Dialogues', 'Asking for Directions: A Dialogue', '0', '0', '0',
'Tourist: Excuse me, could you help me? I''m looking for the museum of modern art.

Local: Sure. Go straight along this street until you reach the traffic lights.

Tourist: Straight to the traffic lights. OK.

Local: Then turn left. You''ll see a big park on your right. Walk through the park, and the museum is on the other side, next to a café with a red roof.

Tourist: Turn left, walk through the park, next to the café. Is it far?

Local: No, it''s about ten minutes on foot. If you''re tired, the number seven bus stops right in front of it.

Tourist: I think I''ll walk. It''s a lovely day. Thank you so much!

Local: No problem. Enjoy the museum!

Useful phrases: "Excuse me, could you help me?", "I''m looking for ...", "Go straight", "Turn left/right", "Is it far?", "on foot".');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(37, 19, 'Bedtime Stories', 'The Star Who Could Not Sleep', '0', '1', '1',
'High in the night sky lived a little star named Twinkle. All night long she shone, and in the morning, when the sun came up, all the other stars went to sleep. But Twinkle could not sleep.

"I''m not tired," she told the moon. "I want to see what happens in the daytime." The moon smiled. "Stars sleep in the day," she said, "so they can shine at night. But you can watch for a little while."

So Twinkle watched. She saw children going to school, farmers in the fields and birds flying over the sea. It was beautiful, but the sun was so bright that nobody could see her at all. By the afternoon, her light was very small and her eyes were heavy.

When evening came, she was fast asleep, and the moon had to wake her. "Time to shine," said the moon softly. That night, Twinkle shone more brightly than ever, because now she knew that everyone has their own time to shine. Good night, little star. Good night.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(38, 19, 'Bedtime Stories', 'The Little Boat and the Moon', '1', '0', '0',
'In a quiet harbour, a little wooden boat rocked gently on the water. All the big boats had gone to sleep, but the little boat was worried. "What if the tide takes me away in the night?" it whispered.

The moon heard and looked down. "Do you see your rope?" the moon asked. The little boat looked. A strong rope tied it to the wooden post. "It has held you every night," said the moon, "and it will hold you tonight."

"And if there are waves?" asked the little boat. "Then you will go up and down, up and down, like a baby in a cradle," said the moon. "And I will be here, watching, until the morning."

The little boat listened to the soft sound of the water. Up and down, up and down. The moon shone a silver path across the harbour. The rope held tight. And slowly, slowly, the little boat fell asleep.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(39, 19, 'Bedtime Stories', 'Pip the Sleepy Owl', '0', '0', '0',
'Pip was a young owl with a big problem. Owls are supposed to stay awake at night, but Pip always fell asleep as soon as the moon came up.

"You must practise," said his mother. So Pip tried. He counted the stars, but he fell asleep at twenty-three. He listened to the wind, but it sounded like a lullaby. He sat on a cold branch, but his feathers kept him too warm.

One night, a little mouse got lost in the forest and began to cry. Pip woke up at once. He flew quietly between the trees, found the mouse and showed her the way home with his big round eyes.

When he came back, his mother was proud. "You see," she said, "when someone needs you, you are wide awake." Pip yawned a very big yawn. "Yes," he said, "but now nobody needs me, so good night." And he tucked his head under his wing.');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(40, 20, 'Stories with a Lesson', 'The Two Gardens', '0', '0', '0',
'Two brothers each received a piece of land from their father. The older brother built a high wall around his garden. "Nobody will take my fruit," he said. The younger brother planted a low hedge with a gate that was always open.

In the older brother''s garden, the trees grew well, but there were few bees, because the wall kept out the wind and the flowers from the fields. His apples were small, and he had no one to help him pick them.

In the younger brother''s garden, neighbours came through the gate. Children helped to pick the fruit, and in return they took a few apples home. The neighbours shared seeds and tools. Bees flew in from all the nearby fields.

At the end of the summer, the younger brother had the bigger harvest. The older brother came to see him. "How is this possible?" he asked. His brother opened the gate wider. "A garden is like a heart," he said. "When you close it, it stays small."');

INSERT INTO STORIES (ID, TYPE_ID, CATEGORY_NAME, TITLE, STATUS, BOOKMARK, FAVOURITE, DESCRIPTION) VALUES
(41, 20, 'Stories with a Lesson', 'The Borrowed Pencil', '0', '0', '0',
'On the day of an important test, Adam realised he had forgotten his pencil case. He asked the boy next to him, Felix, to lend him a pencil. Felix gave him his only good one and used an old, short pencil himself.

After the test, Adam forgot to give the pencil back. He put it in his pocket and took it home. That evening he found it and felt bad. It was a nice pencil, blue with silver letters. He thought, "Felix probably doesn''t remember."

The next morning, Adam walked to Felix''s desk and put the pencil down. "Sorry, I took it home by mistake," he said. Felix smiled. "Thanks. My grandfather gave it to me. I was worried I had lost it."

Adam was glad he had returned it. It was only a small thing, but he learned something big: people trust you in small things first. Next month, when Adam forgot his calculator, Felix did not hesitate for a second. "Take mine," he said.');
